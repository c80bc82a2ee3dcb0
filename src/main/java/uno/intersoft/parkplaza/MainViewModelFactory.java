package uno.intersoft.parkplaza;

import n.h0.c.p_2;
import n.h0.d.a0;
import n.h0.d.l_2;
import n.h0.d.m_2;

import uno.intersoft.parkplaza.account.session.SessionStore;
import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.data.repository.OrderRepository;
import uno.intersoft.parkplaza.data.repository.ParkingRepository;
import uno.intersoft.parkplaza.data.repository.NotificationRepository;
import uno.intersoft.parkplaza.data.repository.VehicleRepository;
import uno.intersoft.parkplaza.presentation.main.MainViewModel;

/**
 * Builds MainViewModel, the widest dependency set here: the session store, preferences and four
 * repositories.
 */
final class MainViewModelFactory extends m_2<MainViewModel> implements p_2<q.c.c.m.a, q.c.c.j.a, MainViewModel> {

    public static final MainViewModelFactory INSTANCE = new MainViewModelFactory();

    MainViewModelFactory() {
        super(2);
    }

    @Override
    public final MainViewModel invoke(q.c.c.m.a receiver, q.c.c.j.a it) {
        l_2.e(receiver, "$receiver");
        l_2.e(it, "it");
        // The lookups run in this order, but the constructor takes AppPreferences before
        // SessionStore. The argument list follows the constructor, so reordering these lookups
        // needs no change there.
        SessionStore sessionStore = receiver.e(a0.b(SessionStore.class), null, null);
        AppPreferences appPreferences = receiver.e(a0.b(AppPreferences.class), null, null);
        OrderRepository orderRepository = receiver.e(a0.b(OrderRepository.class), null, null);
        VehicleRepository vehicleRepository = receiver.e(a0.b(VehicleRepository.class), null, null);
        ParkingRepository parkingRepository = receiver.e(a0.b(ParkingRepository.class), null, null);
        NotificationRepository notificationRepository =
                receiver.e(a0.b(NotificationRepository.class), null, null);
        // This argument order must match MainViewModel's constructor, not the order of the lookups
        // above.
        return new MainViewModel(
                appPreferences,
                sessionStore,
                orderRepository,
                vehicleRepository,
                parkingRepository,
                notificationRepository);
    }
}
