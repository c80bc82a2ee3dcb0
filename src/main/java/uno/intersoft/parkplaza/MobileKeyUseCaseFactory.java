/*
 * Koin definition body that builds a MobileKeyUseCase from a new MobileKeyRemoteDataSource over
 * the shared ApiService and the AppPreferences resolved from the scope. Each invoke makes its own
 * remote data source, while the API client is the single that DataModule declares.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.data.source.MobileKeyRemoteDataSource;
import uno.intersoft.parkplaza.domain.usecase.MobileKeyUseCase;
import uno.intersoft.parkplaza.network.ApiService;

final class MobileKeyUseCaseFactory extends Lambda<MobileKeyUseCase> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, MobileKeyUseCase> {
    public static final MobileKeyUseCaseFactory INSTANCE = new MobileKeyUseCaseFactory();

    MobileKeyUseCaseFactory() {
        super(2);
    }

    @Override
    public final MobileKeyUseCase invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        // Kotlin's parameter checks: a null argument throws at once, naming "$receiver" or "it" in
        // the message.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // A null qualifier and null parameters select the unnamed definition of each type.
        return new MobileKeyUseCase(new MobileKeyRemoteDataSource((ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null)), (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    }
}
