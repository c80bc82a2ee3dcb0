package uno.intersoft.parkplaza;

import n.h0.c.l_2;
import n.h0.d.a0;
import n.h0.d.m_2;

import q.c.c.e.b;
import q.c.c.e.c;
import q.c.c.e.d_2;
import q.c.c.e.e_2;

import uno.intersoft.parkplaza.data.repository.AppPreferences;

/**
 * Registers only AppPreferences, which nearly every view model factory requests along with its
 * other dependencies.
 */
final class ConfigModule extends m_2 implements l_2<q.c.c.i.a, n.a0> {
    public static final ConfigModule INSTANCE = new ConfigModule();

    ConfigModule() {
        super(1);
    }

    @Override
    public n.a0 invoke(q.c.c.i.a module) {
        define(module);
        return n.a0.a;
    }

    public final void define(q.c.c.i.a module) {
        n.h0.d.l_2.e(module, "$receiver");
        ConfigFactory configFactory = ConfigFactory.INSTANCE;
        c definitions = c.a;
        // Uses the same kind and the same e_2 flags as the definitions in ViewModelModule.
        d_2 kind = d_2.Factory;
        b definition = new b(null, null, a0.b(AppPreferences.class));
        definition.n(configFactory);
        definition.o(kind);
        module.a(definition, new e_2(false, false));
    }
}
