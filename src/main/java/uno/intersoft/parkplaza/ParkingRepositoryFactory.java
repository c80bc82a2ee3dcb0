/*
 * Koin definition body that builds a ParkingRepository from a new AuthRemoteDataSource over the
 * shared ApiService and the AppPreferences from the scope. DataModule does not declare
 * AppPreferences, so another module loaded into the same Koin must declare it before the first
 * lookup.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.data.source.AuthRemoteDataSource;
import uno.intersoft.parkplaza.domain.usecase.ParkingRepository;
import uno.intersoft.parkplaza.network.ApiService;

final class ParkingRepositoryFactory extends Lambda<ParkingRepository> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, ParkingRepository> {
    public static final ParkingRepositoryFactory INSTANCE = new ParkingRepositoryFactory();

    ParkingRepositoryFactory() {
        super(2);
    }

    @Override
    public final ParkingRepository invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Each dependency is resolved by exact class, with no qualifier.
        return new ParkingRepository(new AuthRemoteDataSource((ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null)), (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    }
}
