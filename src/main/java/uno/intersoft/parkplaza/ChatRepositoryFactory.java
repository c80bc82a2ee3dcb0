/*
 * Koin definition body that builds a ChatRepository from three parts: a new OrderRemoteDataSource
 * over the shared ApiService, the scope's AppPreferences, and the SessionStore single from
 * DataModule, which carries the backend address and the same preferences. Only the remote data
 * source is new on each invoke; the other two are resolved, so every repository built here shares
 * one session channel.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.data.source.OrderRemoteDataSource;
import uno.intersoft.parkplaza.domain.usecase.ChatRepository;
import uno.intersoft.parkplaza.network.ApiService;
import uno.intersoft.parkplaza.network.socket.SessionStore;

final class ChatRepositoryFactory extends Lambda<ChatRepository> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, ChatRepository> {
    public static final ChatRepositoryFactory INSTANCE = new ChatRepositoryFactory();

    ChatRepositoryFactory() {
        // Arity 2, matching the two inputs of Function2.
        super(2);
    }

    @Override
    public final ChatRepository invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new ChatRepository(new OrderRemoteDataSource((ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null)), (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (SessionStore) scope.get(Reflection.getOrCreateKotlinClass(SessionStore.class), null, null));
    }
}
