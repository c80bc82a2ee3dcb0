package uno.intersoft.parkplaza;

import n.h0.c.p_2;
import n.h0.d.a0;
import n.h0.d.l_2;
import n.h0.d.m_2;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.presentation.launcher.LauncherViewModel;

/**
 * Builds a LauncherViewModel from AppPreferences alone. The class has no fields, so the single
 * INSTANCE can serve every call.
 */
final class LauncherFactory extends m_2<LauncherViewModel> implements p_2<q.c.c.m.a, q.c.c.j.a, LauncherViewModel> {

    public static final LauncherFactory INSTANCE = new LauncherFactory();

    LauncherFactory() {
        super(2);
    }

    /**
     * Returns a new LauncherViewModel on every call, never a cached one.
     */
    @Override
    public final LauncherViewModel invoke(q.c.c.m.a receiver, q.c.c.j.a it) {
        l_2.e(receiver, "$receiver");
        l_2.e(it, "it");
        return new LauncherViewModel(receiver.e(a0.b(AppPreferences.class), null, null));
    }
}
