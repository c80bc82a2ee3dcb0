/*
 * Koin definition body that builds a PasswordRecoveryUseCase over an AuthRepositoryImpl plus the
 * scope's AppPreferences. The repository is assembled here from a new AuthCacheDataSource and a
 * new AuthRemoteDataSource over the shared ApiService. No auth cache is shared: each invoke starts
 * with its own.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.data.repository.AuthRepositoryImpl;
import uno.intersoft.parkplaza.data.source.AuthCacheDataSource;
import uno.intersoft.parkplaza.data.source.AuthRemoteDataSource;
import uno.intersoft.parkplaza.domain.usecase.PasswordRecoveryUseCase;
import uno.intersoft.parkplaza.network.ApiService;

final class PasswordRecoveryUseCaseFactory extends Lambda<PasswordRecoveryUseCase> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, PasswordRecoveryUseCase> {
    public static final PasswordRecoveryUseCaseFactory INSTANCE = new PasswordRecoveryUseCaseFactory();

    PasswordRecoveryUseCaseFactory() {
        // The Lambda arity, 2, matching Function2.
        super(2);
    }

    @Override
    public final PasswordRecoveryUseCase invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The inner objects are built first, AuthCacheDataSource and then AuthRemoteDataSource,
        // and AuthRepositoryImpl takes the cache before the remote source.
        return new PasswordRecoveryUseCase(new AuthRepositoryImpl(new AuthCacheDataSource(), new AuthRemoteDataSource((ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null))), (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    }
}
