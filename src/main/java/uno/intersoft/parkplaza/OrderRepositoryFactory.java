/*
 * Koin definition body that builds an OrderRepository from a new OrderRemoteDataSource and the
 * OrderCacheDataSource single that DataModule declares. ChatRepositoryFactory and
 * ReservationRepositoryFactory also use OrderRemoteDataSource, but each factory constructs its own
 * instance, so only the API client and the cache are shared.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.source.OrderCacheDataSource;
import uno.intersoft.parkplaza.data.source.OrderRemoteDataSource;
import uno.intersoft.parkplaza.domain.usecase.OrderRepository;
import uno.intersoft.parkplaza.network.ApiService;

final class OrderRepositoryFactory extends Lambda<OrderRepository> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, OrderRepository> {
    public static final OrderRepositoryFactory INSTANCE = new OrderRepositoryFactory();

    OrderRepositoryFactory() {
        super(2);
    }

    @Override
    public final OrderRepository invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        // The null checks come first, so a null argument fails before any lookup.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new OrderRepository(new OrderRemoteDataSource((ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null)), (OrderCacheDataSource) scope.get(Reflection.getOrCreateKotlinClass(OrderCacheDataSource.class), null, null));
    }
}
