/*
 * Builds a MobileKeySetupViewModel from a SavedStateHandle that ServiceLocator.savedStateHandle
 * extracts from the caller's definition parameters, plus the preferences resolved by type from the
 * Koin scope.
 */
package uno.intersoft.parkplaza;

import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.presentation.main.mobile_key.MobileKeySetupViewModel;

final class MobileKeyActionsViewModelFactory extends Lambda<MobileKeySetupViewModel> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, MobileKeySetupViewModel> {
    /**
     * A stateless shared instance. Every call builds a new view model from its own parameters.
     */
    public static final MobileKeyActionsViewModelFactory INSTANCE = new MobileKeyActionsViewModelFactory();

    MobileKeyActionsViewModelFactory() {
        // Arity 2: the scope and the definition parameters.
        super(2);
    }

    @Override
    public final MobileKeySetupViewModel invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        // A null parameters object fails here, before ServiceLocator is asked for the handle.
        Intrinsics.checkNotNullParameter(parameters, "<name for destructuring parameter 0>");
        // As in MobileKeyViewModelFactory, a first argument, if given, must be a SavedStateHandle, or
        // the cast throws ClassCastException.
        return new MobileKeySetupViewModel(ServiceLocator.savedStateHandle(parameters), (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    }
}
