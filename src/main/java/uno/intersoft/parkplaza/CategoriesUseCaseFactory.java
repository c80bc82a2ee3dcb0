/*
 * Koin definition body that builds a CategoriesUseCase from a new CategoryRemoteDataSource over
 * the scope's ApiService, plus the scope's CategoryCacheDataSource. DataModule declares both as
 * singles, so every use case built here shares one API client and one category cache.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.source.CategoryCacheDataSource;
import uno.intersoft.parkplaza.data.source.CategoryRemoteDataSource;
import uno.intersoft.parkplaza.domain.usecase.CategoriesUseCase;
import uno.intersoft.parkplaza.network.ApiService;

final class CategoriesUseCaseFactory extends Lambda<CategoriesUseCase> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, CategoriesUseCase> {
    public static final CategoriesUseCaseFactory INSTANCE = new CategoriesUseCaseFactory();

    CategoriesUseCaseFactory() {
        // Kotlin's Lambda takes the arity, which must be 2 to match Function2's scope and
        // parameters.
        super(2);
    }

    @Override
    public final CategoriesUseCase invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // A null qualifier and null parameters pick the unqualified definition of each class.
        return new CategoriesUseCase(new CategoryRemoteDataSource((ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null)), (CategoryCacheDataSource) scope.get(Reflection.getOrCreateKotlinClass(CategoryCacheDataSource.class), null, null));
    }
}
