package uno.intersoft.parkplaza;

import n.h0.c.p_2;
import n.h0.d.a0;
import n.h0.d.l_2;
import n.h0.d.m_2;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.interactor.UserUseCase;
import uno.intersoft.parkplaza.presentation.logout.LogoutViewModel;

final class LogoutViewModelFactory extends m_2<LogoutViewModel> implements p_2<q.c.c.m.a, q.c.c.j.a, LogoutViewModel> {
    public static final LogoutViewModelFactory INSTANCE = new LogoutViewModelFactory();

    LogoutViewModelFactory() {
        super(2);
    }

    @Override
    public final LogoutViewModel invoke(q.c.c.m.a scope, q.c.c.j.a parameters) {
        l_2.e(scope, "$receiver");
        l_2.e(parameters, "it");
        // The user use case is looked up first, but LogoutViewModel takes preferences first. Keep
        // the call matched to the constructor, not to the lookup order.
        UserUseCase userUseCase = (UserUseCase) scope.e(a0.b(UserUseCase.class), null, null);
        AppPreferences preferences = (AppPreferences) scope.e(a0.b(AppPreferences.class), null, null);
        return new LogoutViewModel(preferences, userUseCase);
    }
}
