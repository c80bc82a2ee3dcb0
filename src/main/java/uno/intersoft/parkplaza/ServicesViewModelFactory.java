/*
 * Builds a ServiceViewModel from a SavedStateHandle taken from the caller's definition parameters
 * and from three dependencies resolved by type from the calling Koin scope: the categories use
 * case, the service repository and the preferences.
 */
package uno.intersoft.parkplaza;

import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.usecase.CategoriesUseCase;
import uno.intersoft.parkplaza.domain.usecase.ServiceRepository;
import uno.intersoft.parkplaza.presentation.main.services.ServiceViewModel;

final class ServicesViewModelFactory extends Lambda<ServiceViewModel> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, ServiceViewModel> {
    /**
     * A single stateless instance. State specific to one screen enters only through the parameters
     * of each call.
     */
    public static final ServicesViewModelFactory INSTANCE = new ServicesViewModelFactory();

    ServicesViewModelFactory() {
        // Arity 2 matches invoke's scope and parameters.
        super(2);
    }

    @Override
    public final ServiceViewModel invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        // The scope is checked first, so a null scope fails before the parameters are looked at.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        // A null parameters object fails this check before ServiceLocator reads it.
        Intrinsics.checkNotNullParameter(parameters, "<name for destructuring parameter 0>");
        // A first parameter, if given, must be a SavedStateHandle. It is read before any scope lookup,
        // so a wrong type throws ClassCastException before the three dependencies are fetched.
        return new ServiceViewModel(ServiceLocator.savedStateHandle(parameters), (CategoriesUseCase) scope.get(Reflection.getOrCreateKotlinClass(CategoriesUseCase.class), null, null), (ServiceRepository) scope.get(Reflection.getOrCreateKotlinClass(ServiceRepository.class), null, null), (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    }
}
