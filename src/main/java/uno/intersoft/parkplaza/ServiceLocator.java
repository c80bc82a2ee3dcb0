package uno.intersoft.parkplaza;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.squareup.moshi.Moshi;

import java.util.Arrays;


import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.dsl.ModuleKt;

import uno.intersoft.network.NetworkFactory;
import uno.intersoft.parkplaza.network.ApiService;

/**
 * Loads the app's Koin modules into the Koin that App.onCreate started, once; screens call
 * initialize before they look up a view model. Also gives the backend's API, the JSON reader the
 * API reads with, and the handle of a view model's saved state.
 */
public final class ServiceLocator {

    private static KoinApplication loadedInto;

    private ServiceLocator() {
    }

    public static synchronized void initialize() {
        KoinApplication koin = GlobalContext.get();
        if (loadedInto == koin) {
            return;
        }
        koin.modules(Arrays.asList(
                ModuleKt.module(false, false, ConfigModule.INSTANCE),
                ModuleKt.module(false, false, DataModule.INSTANCE),
                ModuleKt.module(false, false, ViewModelModule.INSTANCE),
                ModuleKt.module(false, false, ViewModels.INSTANCE)));
        loadedInto = koin;
    }

    public static Moshi getJson() {
        return NetworkFactory.createJson();
    }

    /**
     * The backend's address: the system property api.base.url when set, else the setting
     * api_base_url.
     */
    static String getBaseUrl(Context context) {
        String url = System.getProperty("api.base.url");
        if (url != null && !url.isEmpty()) {
            return url;
        }
        return context.getString(R.string.api_base_url);
    }

    static ApiService createApi(Context context) {
        return NetworkFactory.createService(getBaseUrl(context), false).create(ApiService.class);
    }

    /**
     * The handle a caller passed as the first parameter; Koin 2.0 passes none by itself, so
     * without one the view model gets a new, empty handle.
     */
    static SavedStateHandle savedStateHandle(DefinitionParameters parameters) {
        return parameters.isEmpty() ? new SavedStateHandle() : (SavedStateHandle) parameters.component1();
    }
}
