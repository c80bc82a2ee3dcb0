/*
 * Builds a SplashViewModel whose only dependency, the preferences, is resolved by type from the
 * calling Koin scope.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.presentation.welcome.splash.SplashViewModel;

final class SplashViewModelFactory extends Lambda<SplashViewModel> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, SplashViewModel> {
    public static final SplashViewModelFactory INSTANCE = new SplashViewModelFactory();

    SplashViewModelFactory() {
        super(2);
    }

    @Override
    public final SplashViewModel invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        // The parameters are only null-checked and are not passed on.
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Given ConfigModule's factory definition, each splash view model gets its own new
        // AppPreferences object rather than one shared with other view models.
        return new SplashViewModel((AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    }
}
