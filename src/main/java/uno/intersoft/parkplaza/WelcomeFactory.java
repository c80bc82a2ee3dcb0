package uno.intersoft.parkplaza;

import i.d.a.u;

import n.h0.c.p_2;
import n.h0.d.a0;
import n.h0.d.l_2;
import n.h0.d.m_2;

import uno.intersoft.parkplaza.account.session.SessionStore;
import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.presentation.welcome.WelcomeViewModel;

/**
 * Builds a WelcomeViewModel from SessionStore, AppPreferences and a json object.
 */
final class WelcomeFactory extends m_2<WelcomeViewModel> implements p_2<q.c.c.m.a, q.c.c.j.a, WelcomeViewModel> {

    public static final WelcomeFactory INSTANCE = new WelcomeFactory();

    WelcomeFactory() {
        super(2);
    }

    @Override
    public final WelcomeViewModel invoke(q.c.c.m.a receiver, q.c.c.j.a it) {
        l_2.e(receiver, "$receiver");
        l_2.e(it, "it");
        SessionStore sessionStore = receiver.e(a0.b(SessionStore.class), null, null);
        AppPreferences appPreferences = receiver.e(a0.b(AppPreferences.class), null, null);
        // This dependency comes from ServiceLocator.getJson(), not from receiver, so changing what
        // receiver supplies leaves it unaffected.
        u moshi = ServiceLocator.getJson();
        l_2.d(moshi, "moshi");
        return new WelcomeViewModel(sessionStore, appPreferences, moshi);
    }
}
