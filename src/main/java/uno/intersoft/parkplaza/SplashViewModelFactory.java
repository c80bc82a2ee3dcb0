package uno.intersoft.parkplaza;

import n.h0.c.p_2;
import n.h0.d.a0;
import n.h0.d.l_2;
import n.h0.d.m_2;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.presentation.welcome.splash.SplashViewModel;

final class SplashViewModelFactory extends m_2<SplashViewModel> implements p_2<q.c.c.m.a, q.c.c.j.a, SplashViewModel> {
    public static final SplashViewModelFactory INSTANCE = new SplashViewModelFactory();

    SplashViewModelFactory() {
        super(2);
    }

    @Override
    public final SplashViewModel invoke(q.c.c.m.a scope, q.c.c.j.a parameters) {
        l_2.e(scope, "$receiver");
        l_2.e(parameters, "it");
        // AppPreferences is the single dependency. ConfigModule registers it through
        // ConfigFactory.
        return new SplashViewModel((AppPreferences) scope.e(a0.b(AppPreferences.class), null, null));
    }
}
