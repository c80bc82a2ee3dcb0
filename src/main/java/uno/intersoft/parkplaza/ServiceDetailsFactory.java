package uno.intersoft.parkplaza;

import n.h0.c.p_2;
import n.h0.d.a0;
import n.h0.d.l_2;
import n.h0.d.m_2;

import uno.intersoft.parkplaza.account.session.SessionStore;
import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.data.repository.ReservationRepository;
import uno.intersoft.parkplaza.data.repository.ServiceRepository;
import uno.intersoft.parkplaza.presentation.main.service_details.ServiceDetailsViewModel;

/**
 * Builds a ServiceDetailsViewModel from AppPreferences, two repositories and the SessionStore.
 */
final class ServiceDetailsFactory extends m_2<ServiceDetailsViewModel> implements p_2<q.c.c.m.a, q.c.c.j.a, ServiceDetailsViewModel> {

    public static final ServiceDetailsFactory INSTANCE = new ServiceDetailsFactory();

    ServiceDetailsFactory() {
        super(2);
    }

    @Override
    public final ServiceDetailsViewModel invoke(q.c.c.m.a receiver, q.c.c.j.a it) {
        l_2.e(receiver, "$receiver");
        l_2.e(it, "it");
        // The order is preferences, ServiceRepository, ReservationRepository, SessionStore.
        // ServicesMenuFactory puts the repositories before preferences, so take care when copying
        // between the two.
        return new ServiceDetailsViewModel(
                receiver.e(a0.b(AppPreferences.class), null, null),
                receiver.e(a0.b(ServiceRepository.class), null, null),
                receiver.e(a0.b(ReservationRepository.class), null, null),
                receiver.e(a0.b(SessionStore.class), null, null));
    }
}
