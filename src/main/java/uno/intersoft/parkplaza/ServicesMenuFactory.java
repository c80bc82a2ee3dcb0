/*
 * Supplies a Koin definition body that pulls a ServiceRepository, a ReservationRepository and
 * AppPreferences from the scope. It hands them in that order to a new ServicesMenuViewModel.
 * INSTANCE keeps no state, so each call depends only on the scope.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.usecase.ReservationRepository;
import uno.intersoft.parkplaza.domain.usecase.ServiceRepository;
import uno.intersoft.parkplaza.presentation.main.services_menu.ServicesMenuViewModel;

final class ServicesMenuFactory extends Lambda<ServicesMenuViewModel> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, ServicesMenuViewModel> {

    public static final ServicesMenuFactory INSTANCE = new ServicesMenuFactory();

    ServicesMenuFactory() {
        super(2);
    }

    @Override
    public final ServicesMenuViewModel invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.DefinitionParameters it) {
        // Both arguments are null-checked before the scope is used.
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Here the repositories are resolved before the preferences, the reverse of
        // ServiceDetailsFactory, because this constructor fixes that order. The first failing
        // lookup ends the call.
        return new ServicesMenuViewModel(
                receiver.get(Reflection.getOrCreateKotlinClass(ServiceRepository.class), null, null),
                receiver.get(Reflection.getOrCreateKotlinClass(ReservationRepository.class), null, null),
                receiver.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    }
}
