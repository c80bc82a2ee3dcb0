/*
 * Creates AppPreferences directly with its no-argument constructor, without consulting the scope,
 * so this is where the preferences that most of the view model factories ask for come from.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.repository.AppPreferences;

final class ConfigFactory extends Lambda<AppPreferences> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, AppPreferences> {
    public static final ConfigFactory INSTANCE = new ConfigFactory();

    ConfigFactory() {
        super(2);
    }

    @Override
    public final AppPreferences invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // ConfigModule registers this with the factory kind, so each request gets a new
        // AppPreferences object.
        return new AppPreferences();
    }
}
