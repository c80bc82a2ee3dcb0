/*
 * Koin definition body that builds a CompaniesUseCase around a new CompanyRemoteDataSource. Unlike
 * the country and category factories it takes no cache, so the only shared part is the ApiService
 * single from DataModule.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.source.CompanyRemoteDataSource;
import uno.intersoft.parkplaza.domain.usecase.CompaniesUseCase;
import uno.intersoft.parkplaza.network.ApiService;

final class CompanyUseCaseFactory extends Lambda<CompaniesUseCase> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, CompaniesUseCase> {
    public static final CompanyUseCaseFactory INSTANCE = new CompanyUseCaseFactory();

    CompanyUseCaseFactory() {
        super(2);
    }

    @Override
    public final CompaniesUseCase invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        // A null scope or parameters object throws here, before ApiService is looked up.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new CompaniesUseCase(new CompanyRemoteDataSource((ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null)));
    }
}
