/*
 * Provides one shared no-op subscription callback, used where a doOnSubscribe hook is required but
 * nothing should happen on subscribe.
 */
package uno.intersoft.parkplaza.presentation.login.register;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Consumer that ignores the subscription.
 */
final class EmptyConsumer implements Consumer<Disposable> {
    public static final EmptyConsumer empty = new EmptyConsumer();

    @Override
    public final void accept(Disposable disposable) {
    }
}
