package uno.intersoft.parkplaza;

import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.usecase.ReservationRepository;
import uno.intersoft.parkplaza.domain.usecase.ServiceRepository;
import uno.intersoft.parkplaza.presentation.main.service_reservation.ServiceReservationViewModel;

/**
 * Builds a ServiceReservationViewModel. Its first argument comes from the caller's params, not
 * from receiver; without one, a new SavedStateHandle is made.
 */
final class ServiceReservationFactory extends Lambda<ServiceReservationViewModel> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, ServiceReservationViewModel> {

    public static final ServiceReservationFactory INSTANCE = new ServiceReservationFactory();

    ServiceReservationFactory() {
        super(2);
    }

    @Override
    public final ServiceReservationViewModel invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.DefinitionParameters params) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // Its first value must be a SavedStateHandle. Any other type throws ClassCastException here,
        // while null passes the cast and reaches the constructor.
        SavedStateHandle handle = ServiceLocator.savedStateHandle(params);
        return new ServiceReservationViewModel(
                handle,
                receiver.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null),
                receiver.get(Reflection.getOrCreateKotlinClass(ServiceRepository.class), null, null),
                receiver.get(Reflection.getOrCreateKotlinClass(ReservationRepository.class), null, null));
    }
}
