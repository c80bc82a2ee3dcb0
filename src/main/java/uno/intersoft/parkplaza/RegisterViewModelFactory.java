/*
 * Builds a RegisterViewModel from the user use case and the preferences, both resolved by type
 * from the calling Koin scope.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.usecase.UserUseCase;
import uno.intersoft.parkplaza.presentation.login.register.RegisterViewModel;

final class RegisterViewModelFactory extends Lambda<RegisterViewModel> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, RegisterViewModel> {
    public static final RegisterViewModelFactory INSTANCE = new RegisterViewModelFactory();

    RegisterViewModelFactory() {
        super(2);
    }

    @Override
    public final RegisterViewModel invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        // The parameters are only null-checked and play no part in building the view model.
        Intrinsics.checkNotNullParameter(parameters, "it");
        // UserUseCase is resolved first, then AppPreferences, in constructor order. Both get a
        // null qualifier, so they match the unnamed definitions.
        return new RegisterViewModel((UserUseCase) scope.get(Reflection.getOrCreateKotlinClass(UserUseCase.class), null, null), (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    }
}
