/*
 * Koin definition body that builds a ReservationRepository from a new OrderRemoteDataSource over
 * the shared ApiService, the scope's AppPreferences and the CartCacheDataSource single from
 * DataModule. Since the cart cache is a single, every ReservationRepository built here sees the
 * same cart instance, while the remote source is new each time.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.data.source.CartCacheDataSource;
import uno.intersoft.parkplaza.data.source.OrderRemoteDataSource;
import uno.intersoft.parkplaza.domain.usecase.ReservationRepository;
import uno.intersoft.parkplaza.network.ApiService;

final class ReservationRepositoryFactory extends Lambda<ReservationRepository> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, ReservationRepository> {
    public static final ReservationRepositoryFactory INSTANCE = new ReservationRepositoryFactory();

    ReservationRepositoryFactory() {
        super(2);
    }

    @Override
    public final ReservationRepository invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        // Both checks run before any lookup, so a null argument throws without touching the scope.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new ReservationRepository(new OrderRemoteDataSource((ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null)), (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null),
                (CartCacheDataSource) scope.get(Reflection.getOrCreateKotlinClass(CartCacheDataSource.class), null, null));
    }
}
