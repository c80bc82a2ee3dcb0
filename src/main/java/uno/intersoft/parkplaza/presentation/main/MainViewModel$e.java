/*
 * Error handler for MainViewModel.logout; errors are dropped, so logoutInProgress keeps its last
 * value.
 */
package uno.intersoft.parkplaza.presentation.main;

import io.reactivex.functions.Consumer;

final class MainViewModel$e<T> implements Consumer<Throwable> {
    public static final MainViewModel$e INSTANCE = new MainViewModel$e<>();

    @Override
    public final void accept(Throwable error) {
    }
}
