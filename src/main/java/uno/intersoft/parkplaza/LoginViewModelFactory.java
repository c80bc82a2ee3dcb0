package uno.intersoft.parkplaza;

import n.h0.c.p_2;
import n.h0.d.a0;
import n.h0.d.l_2;
import n.h0.d.m_2;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.interactor.PasswordRecoveryUseCase;
import uno.intersoft.parkplaza.domain.interactor.UserUseCase;
import uno.intersoft.parkplaza.presentation.login.login.LoginViewModel;

final class LoginViewModelFactory extends m_2<LoginViewModel> implements p_2<q.c.c.m.a, q.c.c.j.a, LoginViewModel> {
    public static final LoginViewModelFactory INSTANCE = new LoginViewModelFactory();

    LoginViewModelFactory() {
        super(2);
    }

    @Override
    public final LoginViewModel invoke(q.c.c.m.a scope, q.c.c.j.a parameters) {
        l_2.e(scope, "$receiver");
        l_2.e(parameters, "it");
        // Java evaluates these lookups left to right, so one that throws stops the later ones and
        // no view model is built. The order matches LoginViewModel: user use case, preferences,
        // password recovery.
        return new LoginViewModel((UserUseCase) scope.e(a0.b(UserUseCase.class), null, null), (AppPreferences) scope.e(a0.b(AppPreferences.class), null, null), (PasswordRecoveryUseCase) scope.e(a0.b(PasswordRecoveryUseCase.class), null, null));
    }
}
