package uno.intersoft.parkplaza;

import n.h0.c.p_2;
import n.h0.d.a0;
import n.h0.d.l_2;
import n.h0.d.m_2;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.interactor.UserUseCase;
import uno.intersoft.parkplaza.presentation.login.register.RegisterViewModel;

final class RegisterViewModelFactory extends m_2<RegisterViewModel> implements p_2<q.c.c.m.a, q.c.c.j.a, RegisterViewModel> {
    public static final RegisterViewModelFactory INSTANCE = new RegisterViewModelFactory();

    RegisterViewModelFactory() {
        super(2);
    }

    @Override
    public final RegisterViewModel invoke(q.c.c.m.a scope, q.c.c.j.a parameters) {
        l_2.e(scope, "$receiver");
        l_2.e(parameters, "it");
        // Receives the same user use case and preferences that LoginViewModel gets, in the same
        // order, but without password recovery.
        return new RegisterViewModel((UserUseCase) scope.e(a0.b(UserUseCase.class), null, null), (AppPreferences) scope.e(a0.b(AppPreferences.class), null, null));
    }
}
