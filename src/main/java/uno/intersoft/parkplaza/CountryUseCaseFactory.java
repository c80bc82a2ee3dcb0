/*
 * Koin definition body that pairs a new CountryRemoteDataSource over the shared ApiService with
 * the CountryCacheDataSource single from DataModule in a new CountryUseCase. Because the cache is
 * resolved rather than created, every CountryUseCase built here holds the same cache instance.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.source.CountryCacheDataSource;
import uno.intersoft.parkplaza.data.source.CountryRemoteDataSource;
import uno.intersoft.parkplaza.domain.usecase.CountryUseCase;
import uno.intersoft.parkplaza.network.ApiService;

final class CountryUseCaseFactory extends Lambda<CountryUseCase> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, CountryUseCase> {
    public static final CountryUseCaseFactory INSTANCE = new CountryUseCaseFactory();

    CountryUseCaseFactory() {
        super(2);
    }

    @Override
    public final CountryUseCase invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The remote source comes first and the cache second; the casts narrow what get returns to
        // the declared types.
        return new CountryUseCase(new CountryRemoteDataSource((ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null)), (CountryCacheDataSource) scope.get(Reflection.getOrCreateKotlinClass(CountryCacheDataSource.class), null, null));
    }
}
