/*
 * Koin module body that ServiceLocator.initialize passes to ModuleKt.module; invoke declares eight
 * singles through one helper and returns Unit, as Function1 requires. ApiService and SessionStore
 * are both built through getBaseUrl, so they share one address rule: the api.base.url system
 * property when set, else the api_base_url string. The six caches need nothing from the scope.
 */
package uno.intersoft.parkplaza;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import uno.intersoft.parkplaza.data.source.CartCacheDataSource;
import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.data.source.CategoryCacheDataSource;
import uno.intersoft.parkplaza.data.source.CountryCacheDataSource;
import uno.intersoft.parkplaza.data.source.NotificationCacheDataSource;
import uno.intersoft.parkplaza.data.source.OrderCacheDataSource;
import uno.intersoft.parkplaza.data.source.ServicesCacheDataSource;
import uno.intersoft.parkplaza.network.ApiService;
import uno.intersoft.parkplaza.network.socket.SessionStore;

/**
 * Registers what lives as long as the app: the backend's API, the session channel and the caches
 * of the use cases that ViewModelModule registers.
 */
final class DataModule extends Lambda<kotlin.Unit> implements Function1<org.koin.core.module.Module, kotlin.Unit> {
    public static final DataModule INSTANCE = new DataModule();

    DataModule() {
        // Arity 1, for the single Module argument.
        super(1);
    }

    @Override
    public kotlin.Unit invoke(org.koin.core.module.Module module) {
        single(module, ApiService.class, (scope, parameters) ->
                ServiceLocator.createApi(scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)));
        // Context and AppPreferences are not declared here, so a module loaded into the same Koin
        // must supply them before SessionStore is first requested.
        single(module, SessionStore.class, (scope, parameters) -> new SessionStore(
                ServiceLocator.getBaseUrl(scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)),
                scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null)));
        single(module, CountryCacheDataSource.class, (scope, parameters) -> new CountryCacheDataSource());
        single(module, CategoryCacheDataSource.class, (scope, parameters) -> new CategoryCacheDataSource());
        single(module, ServicesCacheDataSource.class, (scope, parameters) -> new ServicesCacheDataSource());
        single(module, OrderCacheDataSource.class, (scope, parameters) -> new OrderCacheDataSource());
        single(module, CartCacheDataSource.class, (scope, parameters) -> new CartCacheDataSource());
        single(module, NotificationCacheDataSource.class, (scope, parameters) -> new NotificationCacheDataSource());
        return kotlin.Unit.INSTANCE;
    }

    private static <T> void single(org.koin.core.module.Module module, Class<T> type, Function2<Scope, DefinitionParameters, T> factory) {
        // No qualifier, so lookups with a null qualifier, as in the use-case factories, find it.
        BeanDefinition<T> definition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(type));
        definition.setDefinition(factory);
        // Single means Koin creates the instance on the first request and returns that same
        // instance for every later one.
        definition.setKind(Kind.Single);
        // Options(false, false): not created at start, so construction waits for the first get,
        // and no override, so declaring the same type twice is rejected.
        module.declareDefinition(definition, new Options(false, false));
    }
}
