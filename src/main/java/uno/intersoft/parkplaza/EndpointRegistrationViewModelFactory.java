package uno.intersoft.parkplaza;

import n.h0.c.p_2;
import n.h0.d.a0;
import n.h0.d.l_2;
import n.h0.d.m_2;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.interactor.MobileKeyUseCase;
import uno.intersoft.parkplaza.presentation.main.mobile_key.endpoint_registration.EndpointRegistrationViewModel;

final class EndpointRegistrationViewModelFactory extends m_2<EndpointRegistrationViewModel> implements p_2<q.c.c.m.a, q.c.c.j.a, EndpointRegistrationViewModel> {
    public static final EndpointRegistrationViewModelFactory INSTANCE = new EndpointRegistrationViewModelFactory();

    EndpointRegistrationViewModelFactory() {
        super(2);
    }

    @Override
    public final EndpointRegistrationViewModel invoke(q.c.c.m.a scope, q.c.c.j.a parameters) {
        l_2.e(scope, "$receiver");
        l_2.e(parameters, "it");
        // These are fetched in the reverse of constructor order. EndpointRegistrationViewModel
        // takes preferences first, then the mobile key use case, which ViewModelModule registers
        // through MobileKeyUseCaseFactory.
        MobileKeyUseCase mobileKeyUseCase = (MobileKeyUseCase) scope.e(a0.b(MobileKeyUseCase.class), null, null);
        AppPreferences preferences = (AppPreferences) scope.e(a0.b(AppPreferences.class), null, null);
        return new EndpointRegistrationViewModel(preferences, mobileKeyUseCase);
    }
}
