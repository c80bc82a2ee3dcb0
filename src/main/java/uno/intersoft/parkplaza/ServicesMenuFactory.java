package uno.intersoft.parkplaza;

import n.h0.c.p_2;
import n.h0.d.a0;
import n.h0.d.l_2;
import n.h0.d.m_2;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.data.repository.ReservationRepository;
import uno.intersoft.parkplaza.data.repository.ServiceRepository;
import uno.intersoft.parkplaza.presentation.main.services_menu.ServicesMenuViewModel;

/**
 * Builds a ServicesMenuViewModel. It takes the same repositories as ServiceDetailsFactory but no
 * SessionStore.
 */
final class ServicesMenuFactory extends m_2<ServicesMenuViewModel> implements p_2<q.c.c.m.a, q.c.c.j.a, ServicesMenuViewModel> {

    public static final ServicesMenuFactory INSTANCE = new ServicesMenuFactory();

    ServicesMenuFactory() {
        super(2);
    }

    @Override
    public final ServicesMenuViewModel invoke(q.c.c.m.a receiver, q.c.c.j.a it) {
        l_2.e(receiver, "$receiver");
        l_2.e(it, "it");
        // Repositories come first and AppPreferences last here, unlike the service detail and
        // reservation factories.
        return new ServicesMenuViewModel(
                receiver.e(a0.b(ServiceRepository.class), null, null),
                receiver.e(a0.b(ReservationRepository.class), null, null),
                receiver.e(a0.b(AppPreferences.class), null, null));
    }
}
