/*
 * Error handler for MainViewModel.registerPushToken; failures are dropped without any retry or
 * state change.
 */
package uno.intersoft.parkplaza.presentation.main;

import io.reactivex.functions.Consumer;

final class MainViewModel$g<T> implements Consumer<Throwable> {
    public static final MainViewModel$g INSTANCE = new MainViewModel$g<>();

    @Override
    public final void accept(Throwable error) {
    }
}
