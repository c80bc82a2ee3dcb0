/*
 * Supplies a Koin definition body that resolves an OrderRepository, AppPreferences and a
 * SessionStore from the scope. It passes them in that order to a new OrderListViewModel. No state
 * is kept between calls, and INSTANCE is shared.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.network.socket.SessionStore;
import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.usecase.OrderRepository;
import uno.intersoft.parkplaza.presentation.main.orders.OrderListViewModel;

final class OrdersFactory extends Lambda<OrderListViewModel> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, OrderListViewModel> {

    public static final OrdersFactory INSTANCE = new OrdersFactory();

    OrdersFactory() {
        super(2);
    }

    @Override
    public final OrderListViewModel invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.DefinitionParameters it) {
        // A null scope or parameter list is rejected here, before any of the three lookups.
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // The three lookups run left to right as arguments. The first one to fail aborts the rest,
        // and the constructor is never reached.
        return new OrderListViewModel(
                receiver.get(Reflection.getOrCreateKotlinClass(OrderRepository.class), null, null),
                receiver.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null),
                receiver.get(Reflection.getOrCreateKotlinClass(SessionStore.class), null, null));
    }
}
