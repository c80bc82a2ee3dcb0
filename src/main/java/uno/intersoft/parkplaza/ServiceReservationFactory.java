package uno.intersoft.parkplaza;

import androidx.lifecycle.t_2;

import n.h0.c.p_2;
import n.h0.d.a0;
import n.h0.d.l_2;
import n.h0.d.m_2;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.data.repository.ReservationRepository;
import uno.intersoft.parkplaza.data.repository.ServiceRepository;
import uno.intersoft.parkplaza.presentation.main.service_reservation.ServiceReservationViewModel;

/**
 * Builds a ServiceReservationViewModel. Its first argument comes from the caller's params, not
 * from receiver, so the caller must supply it.
 */
final class ServiceReservationFactory extends m_2<ServiceReservationViewModel> implements p_2<q.c.c.m.a, q.c.c.j.a, ServiceReservationViewModel> {

    public static final ServiceReservationFactory INSTANCE = new ServiceReservationFactory();

    ServiceReservationFactory() {
        super(2);
    }

    @Override
    public final ServiceReservationViewModel invoke(q.c.c.m.a receiver, q.c.c.j.a params) {
        l_2.e(receiver, "$receiver");
        l_2.e(params, "<name for destructuring parameter 0>");
        // The first value in params must be a t_2. Any other type throws ClassCastException here,
        // while null passes the cast and reaches the constructor.
        t_2 handle = (t_2) params.a();
        return new ServiceReservationViewModel(
                handle,
                receiver.e(a0.b(AppPreferences.class), null, null),
                receiver.e(a0.b(ServiceRepository.class), null, null),
                receiver.e(a0.b(ReservationRepository.class), null, null));
    }
}
