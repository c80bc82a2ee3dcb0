/*
 * Builds a LoginViewModel from the user use case, the preferences and the password recovery use
 * case, each fetched by type from the calling Koin scope.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.usecase.PasswordRecoveryUseCase;
import uno.intersoft.parkplaza.domain.usecase.UserUseCase;
import uno.intersoft.parkplaza.presentation.login.login.LoginViewModel;

final class LoginViewModelFactory extends Lambda<LoginViewModel> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, LoginViewModel> {
    public static final LoginViewModelFactory INSTANCE = new LoginViewModelFactory();

    LoginViewModelFactory() {
        super(2);
    }

    @Override
    public final LoginViewModel invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        // The parameters are only null-checked. They are not passed to any lookup or to the view
        // model.
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Lookups run left to right in constructor order: user use case, preferences, password
        // recovery. The AppPreferences fetched here is a new object from ConfigFactory.
        return new LoginViewModel((UserUseCase) scope.get(Reflection.getOrCreateKotlinClass(UserUseCase.class), null, null), (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (PasswordRecoveryUseCase) scope.get(Reflection.getOrCreateKotlinClass(PasswordRecoveryUseCase.class), null, null));
    }
}
