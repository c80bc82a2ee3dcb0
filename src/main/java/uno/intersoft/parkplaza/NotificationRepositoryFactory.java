/*
 * Koin definition body that builds a NotificationRepository from a new
 * NotificationRemoteDataSource over the shared ApiService and the NotificationCacheDataSource
 * single. Both dependencies are DataModule singles, so repositories built here share one API
 * client and one notification cache, while each gets its own remote source.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.source.NotificationCacheDataSource;
import uno.intersoft.parkplaza.data.source.NotificationRemoteDataSource;
import uno.intersoft.parkplaza.domain.usecase.NotificationRepository;
import uno.intersoft.parkplaza.network.ApiService;

final class NotificationRepositoryFactory extends Lambda<NotificationRepository> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, NotificationRepository> {
    public static final NotificationRepositoryFactory INSTANCE = new NotificationRepositoryFactory();

    NotificationRepositoryFactory() {
        // Arity passed to Kotlin's Lambda; it must equal Function2's two parameters.
        super(2);
    }

    @Override
    public final NotificationRepository invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Remote source first, cache second, as the constructor takes them.
        return new NotificationRepository(new NotificationRemoteDataSource((ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null)), (NotificationCacheDataSource) scope.get(Reflection.getOrCreateKotlinClass(NotificationCacheDataSource.class), null, null));
    }
}
