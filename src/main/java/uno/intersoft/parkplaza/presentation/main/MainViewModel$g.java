package uno.intersoft.parkplaza.presentation.main;

import l.a.s.e_2;

/**
 * Error handler for registerPushToken. Failures are dropped without retry.
 */
final class MainViewModel$g<T> implements e_2<Throwable> {
    public static final MainViewModel$g INSTANCE = new MainViewModel$g<>();

    @Override
    public final void f(Throwable error) {
    }
}
