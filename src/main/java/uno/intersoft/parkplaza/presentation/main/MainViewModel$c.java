package uno.intersoft.parkplaza.presentation.main;

import io.reactivex.functions.Consumer;

/**
 * Error handler for loadOrders. Errors are dropped, so orderHasNotification keeps its last value.
 */
final class MainViewModel$c<T> implements Consumer<Throwable> {
    public static final MainViewModel$c INSTANCE = new MainViewModel$c<>();

    @Override
    public final void accept(Throwable error) {
    }
}
