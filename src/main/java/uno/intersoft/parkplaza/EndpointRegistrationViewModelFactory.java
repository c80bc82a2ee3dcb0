/*
 * Builds an EndpointRegistrationViewModel from the mobile key use case and the preferences,
 * resolved by type from the calling Koin scope.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.usecase.MobileKeyUseCase;
import uno.intersoft.parkplaza.presentation.main.mobile_key.endpoint_registration.EndpointRegistrationViewModel;

final class EndpointRegistrationViewModelFactory extends Lambda<EndpointRegistrationViewModel> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, EndpointRegistrationViewModel> {
    public static final EndpointRegistrationViewModelFactory INSTANCE = new EndpointRegistrationViewModelFactory();

    EndpointRegistrationViewModelFactory() {
        super(2);
    }

    @Override
    public final EndpointRegistrationViewModel invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        // The parameters are only checked for null. Nothing from them reaches the view model.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // MobileKeyUseCase is fetched first although it is the second constructor argument. If its
        // definition is missing, AppPreferences is never requested.
        MobileKeyUseCase mobileKeyUseCase = (MobileKeyUseCase) scope.get(Reflection.getOrCreateKotlinClass(MobileKeyUseCase.class), null, null);
        AppPreferences preferences = (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
        // Preferences go first here, the reverse of the fetch order.
        return new EndpointRegistrationViewModel(preferences, mobileKeyUseCase);
    }
}
