/*
 * Supplies a Koin definition body that resolves four dependencies from the scope: AppPreferences,
 * a ServiceRepository, a ReservationRepository and a SessionStore. It builds a
 * ServiceDetailsViewModel from them. The lookups run inline as constructor arguments, so their
 * order follows the constructor's parameter order.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.network.socket.SessionStore;
import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.usecase.ReservationRepository;
import uno.intersoft.parkplaza.domain.usecase.ServiceRepository;
import uno.intersoft.parkplaza.presentation.main.service_details.ServiceDetailsViewModel;

final class ServiceDetailsFactory extends Lambda<ServiceDetailsViewModel> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, ServiceDetailsViewModel> {

    public static final ServiceDetailsFactory INSTANCE = new ServiceDetailsFactory();

    ServiceDetailsFactory() {
        super(2);
    }

    @Override
    public final ServiceDetailsViewModel invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.DefinitionParameters it) {
        // A null scope fails here, so no lookup is attempted on it.
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Left-to-right evaluation resolves AppPreferences first and SessionStore last. A failed
        // lookup stops the remaining ones, and no view model is created.
        return new ServiceDetailsViewModel(
                receiver.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null),
                receiver.get(Reflection.getOrCreateKotlinClass(ServiceRepository.class), null, null),
                receiver.get(Reflection.getOrCreateKotlinClass(ReservationRepository.class), null, null),
                receiver.get(Reflection.getOrCreateKotlinClass(SessionStore.class), null, null));
    }
}
