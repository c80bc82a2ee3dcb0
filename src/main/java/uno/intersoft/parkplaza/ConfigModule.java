/*
 * Declares the one Koin definition that supplies AppPreferences, pairing its class with
 * ConfigFactory. Koin calls invoke with the module being built, and invoke only forwards to
 * define.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;

import uno.intersoft.parkplaza.data.repository.AppPreferences;

final class ConfigModule extends Lambda<kotlin.Unit> implements Function1<org.koin.core.module.Module, kotlin.Unit> {
    public static final ConfigModule INSTANCE = new ConfigModule();

    ConfigModule() {
        // Arity 1: invoke takes only the module.
        super(1);
    }

    @Override
    public kotlin.Unit invoke(org.koin.core.module.Module module) {
        define(module);
        return kotlin.Unit.INSTANCE;
    }

    public final void define(org.koin.core.module.Module module) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "$receiver");
        ConfigFactory configFactory = ConfigFactory.INSTANCE;
        DefinitionFactory definitions = DefinitionFactory.INSTANCE;
        // Uses the same kind and the same Options flags as the definitions in ViewModelModule.
        Kind kind = Kind.Factory;
        // The first null is the qualifier. Leaving it unset lets the by-type lookups with a null
        // qualifier find this definition.
        BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AppPreferences.class));
        definition.setDefinition(configFactory);
        definition.setKind(kind);
        // With Kind.Factory, Koin calls ConfigFactory on every get rather than caching one object.
        module.declareDefinition(definition, new Options(false, false));
    }
}
