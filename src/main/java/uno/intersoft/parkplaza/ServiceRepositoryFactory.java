/*
 * Builds a ServiceRepository each time Koin runs this definition with a scope and definition
 * parameters. It takes ServicesCacheDataSource, ApiService and AppPreferences from the scope,
 * wraps the ApiService in a new ServicesRemoteDataSource, and joins cache and remote in a
 * ServicesRepositoryImpl that goes with the preferences into the repository.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.data.repository.ServicesRepositoryImpl;
import uno.intersoft.parkplaza.data.source.ServicesCacheDataSource;
import uno.intersoft.parkplaza.data.source.ServicesRemoteDataSource;
import uno.intersoft.parkplaza.domain.usecase.ServiceRepository;
import uno.intersoft.parkplaza.network.ApiService;

final class ServiceRepositoryFactory extends Lambda<ServiceRepository> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, ServiceRepository> {
    /**
     * The class has no state, so one shared instance can serve as the definition.
     */
    public static final ServiceRepositoryFactory INSTANCE = new ServiceRepositoryFactory();

    ServiceRepositoryFactory() {
        // Passes the arity 2 to Kotlin's Lambda, matching the two parameters of Function2.
        super(2);
    }

    @Override
    public final ServiceRepository invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        // The parameters are checked but never read; nothing here is taken from them.
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Each scope.get with null qualifier and null parameters resolves the default definition
        // of that type; if any is missing, the whole build fails. The remote data source is
        // created new on every call instead of coming from the scope.
        return new ServiceRepository(new ServicesRepositoryImpl((ServicesCacheDataSource) scope.get(Reflection.getOrCreateKotlinClass(ServicesCacheDataSource.class), null, null), new ServicesRemoteDataSource((ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null))), (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    }
}
