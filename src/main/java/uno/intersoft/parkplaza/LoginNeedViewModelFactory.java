package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.presentation.login.login_need.LoginNeedViewModel;

final class LoginNeedViewModelFactory extends Lambda<LoginNeedViewModel> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, LoginNeedViewModel> {
    public static final LoginNeedViewModelFactory INSTANCE = new LoginNeedViewModelFactory();

    LoginNeedViewModelFactory() {
        super(2);
    }

    @Override
    public final LoginNeedViewModel invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // There are no dependencies, so nothing is looked up in the scope. The parameters are used
        // only by the checkNotNullParameter call above.
        return new LoginNeedViewModel();
    }
}
