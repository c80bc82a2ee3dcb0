/*
 * Builds an OrderDetailsViewModel from the order repository, the preferences and the session
 * store, each resolved by type from the calling Koin scope.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.network.socket.SessionStore;
import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.usecase.OrderRepository;
import uno.intersoft.parkplaza.presentation.main.order_details.OrderDetailsViewModel;

final class OrderDetailsViewModelFactory extends Lambda<OrderDetailsViewModel> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, OrderDetailsViewModel> {
    /**
     * A shared, stateless function object held by the definition.
     */
    public static final OrderDetailsViewModelFactory INSTANCE = new OrderDetailsViewModelFactory();

    OrderDetailsViewModelFactory() {
        super(2);
    }

    @Override
    public final OrderDetailsViewModel invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        // The parameters are only null-checked. The lookups receive null instead, so nothing the
        // caller passes reaches the dependencies.
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Evaluated left to right in constructor order: OrderRepository, AppPreferences, then
        // SessionStore. The first failing lookup stops the rest.
        return new OrderDetailsViewModel((OrderRepository) scope.get(Reflection.getOrCreateKotlinClass(OrderRepository.class), null, null), (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (SessionStore) scope.get(Reflection.getOrCreateKotlinClass(SessionStore.class), null, null));
    }
}
