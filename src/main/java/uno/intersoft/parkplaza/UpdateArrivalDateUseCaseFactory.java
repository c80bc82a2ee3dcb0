/*
 * Builds an UpdateArrivalDateUseCase whenever Koin runs this definition. It resolves ApiService
 * and AppPreferences from the scope, wraps the ApiService in a new MobileKeyRemoteDataSource, and
 * hands that data source with the preferences to the use case.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.data.source.MobileKeyRemoteDataSource;
import uno.intersoft.parkplaza.domain.usecase.UpdateArrivalDateUseCase;
import uno.intersoft.parkplaza.network.ApiService;

final class UpdateArrivalDateUseCaseFactory extends Lambda<UpdateArrivalDateUseCase> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, UpdateArrivalDateUseCase> {
    public static final UpdateArrivalDateUseCaseFactory INSTANCE = new UpdateArrivalDateUseCaseFactory();

    UpdateArrivalDateUseCaseFactory() {
        // The arity 2 matches the scope and parameters taken by invoke.
        super(2);
    }

    @Override
    public final UpdateArrivalDateUseCase invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The scope lookups use no qualifier, so the default ApiService and AppPreferences
        // definitions must exist or the build fails.
        return new UpdateArrivalDateUseCase(new MobileKeyRemoteDataSource((ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null)), (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    }
}
