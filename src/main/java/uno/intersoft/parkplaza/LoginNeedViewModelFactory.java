package uno.intersoft.parkplaza;

import n.h0.c.p_2;
import n.h0.d.l_2;
import n.h0.d.m_2;

import uno.intersoft.parkplaza.presentation.login.login_need.LoginNeedViewModel;

final class LoginNeedViewModelFactory extends m_2<LoginNeedViewModel> implements p_2<q.c.c.m.a, q.c.c.j.a, LoginNeedViewModel> {
    public static final LoginNeedViewModelFactory INSTANCE = new LoginNeedViewModelFactory();

    LoginNeedViewModelFactory() {
        super(2);
    }

    @Override
    public final LoginNeedViewModel invoke(q.c.c.m.a scope, q.c.c.j.a parameters) {
        l_2.e(scope, "$receiver");
        l_2.e(parameters, "it");
        // There are no dependencies, so nothing is looked up in the scope. The parameters are used
        // only by the l_2.e call above.
        return new LoginNeedViewModel();
    }
}
