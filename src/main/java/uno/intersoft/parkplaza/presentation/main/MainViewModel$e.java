package uno.intersoft.parkplaza.presentation.main;

import l.a.s.e_2;

/**
 * Error handler for logout. Errors are dropped, so logoutInProgress keeps its last value.
 */
final class MainViewModel$e<T> implements e_2<Throwable> {
    public static final MainViewModel$e INSTANCE = new MainViewModel$e<>();

    @Override
    public final void f(Throwable error) {
    }
}
