package uno.intersoft.parkplaza;

import n.h0.c.p_2;
import n.h0.d.l_2;
import n.h0.d.m_2;

import uno.intersoft.parkplaza.data.repository.AppPreferences;

final class ConfigFactory extends m_2<AppPreferences> implements p_2<q.c.c.m.a, q.c.c.j.a, AppPreferences> {
    public static final ConfigFactory INSTANCE = new ConfigFactory();

    ConfigFactory() {
        super(2);
    }

    @Override
    public final AppPreferences invoke(q.c.c.m.a scope, q.c.c.j.a parameters) {
        l_2.e(scope, "$receiver");
        l_2.e(parameters, "it");
        // Builds a fresh AppPreferences on every call, taking nothing from the scope or the
        // parameters.
        return new AppPreferences();
    }
}
