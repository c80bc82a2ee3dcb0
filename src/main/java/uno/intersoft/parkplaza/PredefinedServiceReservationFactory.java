package uno.intersoft.parkplaza;

import androidx.lifecycle.t_2;

import n.h0.c.p_2;
import n.h0.d.a0;
import n.h0.d.l_2;
import n.h0.d.m_2;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.data.repository.ReservationRepository;
import uno.intersoft.parkplaza.data.repository.ServiceRepository;
import uno.intersoft.parkplaza.presentation.main.service_reservation_predefined.PredefinedServiceReservationViewModel;

/**
 * Wired the same way as ServiceReservationFactory, but builds a
 * PredefinedServiceReservationViewModel. The two differ only in the view model type, so change
 * them together when the dependencies change.
 */
final class PredefinedServiceReservationFactory extends m_2<PredefinedServiceReservationViewModel>
        implements p_2<q.c.c.m.a, q.c.c.j.a, PredefinedServiceReservationViewModel> {

    public static final PredefinedServiceReservationFactory INSTANCE =
            new PredefinedServiceReservationFactory();

    PredefinedServiceReservationFactory() {
        super(2);
    }

    @Override
    public final PredefinedServiceReservationViewModel invoke(
            q.c.c.m.a receiver, q.c.c.j.a params) {
        l_2.e(receiver, "$receiver");
        l_2.e(params, "<name for destructuring parameter 0>");
        // The caller must pass a t_2 as the first value of params. Another type throws
        // ClassCastException, and null passes the cast into the constructor.
        t_2 handle = (t_2) params.a();
        return new PredefinedServiceReservationViewModel(
                handle,
                receiver.e(a0.b(AppPreferences.class), null, null),
                receiver.e(a0.b(ServiceRepository.class), null, null),
                receiver.e(a0.b(ReservationRepository.class), null, null));
    }
}
