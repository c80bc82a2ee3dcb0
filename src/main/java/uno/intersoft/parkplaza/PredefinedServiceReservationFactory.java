/*
 * Supplies a Koin definition body that builds a PredefinedServiceReservationViewModel from one
 * caller-supplied value and three scope lookups. The SavedStateHandle is taken from the definition
 * parameters through ServiceLocator. AppPreferences, ServiceRepository and ReservationRepository
 * come from the scope. The handle is read first, so a bad parameter fails before any scope lookup
 * runs.
 */
package uno.intersoft.parkplaza;

import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.usecase.ReservationRepository;
import uno.intersoft.parkplaza.domain.usecase.ServiceRepository;
import uno.intersoft.parkplaza.presentation.main.service_reservation_predefined.PredefinedServiceReservationViewModel;

final class PredefinedServiceReservationFactory extends Lambda<PredefinedServiceReservationViewModel>
        implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, PredefinedServiceReservationViewModel> {

    public static final PredefinedServiceReservationFactory INSTANCE =
            new PredefinedServiceReservationFactory();

    PredefinedServiceReservationFactory() {
        super(2);
    }

    @Override
    public final PredefinedServiceReservationViewModel invoke(
            org.koin.core.scope.Scope receiver, org.koin.core.parameter.DefinitionParameters params) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // The message label refers to the destructured parameter list; a null params is rejected
        // here, before its first value is read.
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // A first value of params, if any, must be a SavedStateHandle. Another type throws
        // ClassCastException, and null passes the cast into the constructor.
        SavedStateHandle handle = ServiceLocator.savedStateHandle(params);
        // The three lookups run left to right after the handle is read. If any lookup throws, the
        // call ends with no view model built.
        return new PredefinedServiceReservationViewModel(
                handle,
                receiver.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null),
                receiver.get(Reflection.getOrCreateKotlinClass(ServiceRepository.class), null, null),
                receiver.get(Reflection.getOrCreateKotlinClass(ReservationRepository.class), null, null));
    }
}
