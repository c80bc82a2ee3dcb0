/*
 * Builds a VehicleRepository whenever Koin runs this definition. The scope's ApiService goes into
 * a new RemoteDeviceDataSource, that into a DeviceRepositoryImpl, and the result goes with the
 * scope's AppPreferences into the repository.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.data.repository.DeviceRepositoryImpl;
import uno.intersoft.parkplaza.data.source.RemoteDeviceDataSource;
import uno.intersoft.parkplaza.domain.usecase.VehicleRepository;
import uno.intersoft.parkplaza.network.ApiService;

final class VehicleRepositoryFactory extends Lambda<VehicleRepository> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, VehicleRepository> {
    public static final VehicleRepositoryFactory INSTANCE = new VehicleRepositoryFactory();

    VehicleRepositoryFactory() {
        // The arity 2 matches the scope and parameters passed to invoke.
        super(2);
    }

    @Override
    public final VehicleRepository invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The data source and repository implementation are new on each call; ApiService and
        // AppPreferences are the scope's default definitions and must be registered.
        return new VehicleRepository(new DeviceRepositoryImpl(new RemoteDeviceDataSource((ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null))), (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    }
}
