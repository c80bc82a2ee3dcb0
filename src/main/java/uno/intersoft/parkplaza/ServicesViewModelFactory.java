package uno.intersoft.parkplaza;

import androidx.lifecycle.t_2;

import n.h0.c.p_2;
import n.h0.d.a0;
import n.h0.d.l_2;
import n.h0.d.m_2;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.interactor.CategoriesUseCase;
import uno.intersoft.parkplaza.domain.interactor.ServiceRepository;
import uno.intersoft.parkplaza.presentation.main.services.ServiceViewModel;

final class ServicesViewModelFactory extends m_2<ServiceViewModel> implements p_2<q.c.c.m.a, q.c.c.j.a, ServiceViewModel> {
    public static final ServicesViewModelFactory INSTANCE = new ServicesViewModelFactory();

    ServicesViewModelFactory() {
        super(2);
    }

    @Override
    public final ServiceViewModel invoke(q.c.c.m.a scope, q.c.c.j.a parameters) {
        l_2.e(scope, "$receiver");
        l_2.e(parameters, "<name for destructuring parameter 0>");
        // The caller must pass a t_2 as the first parameter. It is read before any scope lookup,
        // so a wrong type throws ClassCastException before the three dependencies are fetched.
        return new ServiceViewModel((t_2) parameters.a(), (CategoriesUseCase) scope.e(a0.b(CategoriesUseCase.class), null, null), (ServiceRepository) scope.e(a0.b(ServiceRepository.class), null, null), (AppPreferences) scope.e(a0.b(AppPreferences.class), null, null));
    }
}
