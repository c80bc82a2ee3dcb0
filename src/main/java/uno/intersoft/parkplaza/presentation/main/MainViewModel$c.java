package uno.intersoft.parkplaza.presentation.main;

import l.a.s.e_2;

/**
 * Error handler for fetchEndpoints. Errors are dropped, so hasEndpoints keeps its last value.
 */
final class MainViewModel$c<T> implements e_2<Throwable> {
    public static final MainViewModel$c INSTANCE = new MainViewModel$c<>();

    @Override
    public final void f(Throwable error) {
    }
}
