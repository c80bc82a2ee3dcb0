/*
 * Supplies a Koin definition body that gathers six dependencies from the given scope: a session
 * store, app preferences, and the order, vehicle, parking and notification repositories. It builds
 * a MainViewModel from them. The lookups run one at a time in a fixed order, and the constructor
 * runs only after all six succeed. The shared INSTANCE carries no state between calls.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.network.socket.SessionStore;
import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.usecase.OrderRepository;
import uno.intersoft.parkplaza.domain.usecase.ParkingRepository;
import uno.intersoft.parkplaza.domain.usecase.NotificationRepository;
import uno.intersoft.parkplaza.domain.usecase.VehicleRepository;
import uno.intersoft.parkplaza.presentation.main.MainViewModel;

final class MainViewModelFactory extends Lambda<MainViewModel> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, MainViewModel> {

    public static final MainViewModelFactory INSTANCE = new MainViewModelFactory();

    MainViewModelFactory() {
        super(2);
    }

    @Override
    public final MainViewModel invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Lookup order differs from argument order, since SessionStore is fetched first here but
        // passed second. The first lookup that throws stops the remaining ones, and no view model
        // is built.
        SessionStore sessionStore = receiver.get(Reflection.getOrCreateKotlinClass(SessionStore.class), null, null);
        AppPreferences appPreferences = receiver.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
        OrderRepository orderRepository = receiver.get(Reflection.getOrCreateKotlinClass(OrderRepository.class), null, null);
        VehicleRepository vehicleRepository = receiver.get(Reflection.getOrCreateKotlinClass(VehicleRepository.class), null, null);
        ParkingRepository parkingRepository = receiver.get(Reflection.getOrCreateKotlinClass(ParkingRepository.class), null, null);
        NotificationRepository notificationRepository =
                receiver.get(Reflection.getOrCreateKotlinClass(NotificationRepository.class), null, null);
        // The constructor takes appPreferences before sessionStore, so the locals are reordered
        // here rather than in the lookups above.
        return new MainViewModel(
                appPreferences,
                sessionStore,
                orderRepository,
                vehicleRepository,
                parkingRepository,
                notificationRepository);
    }
}
