/*
 * Before each test a BackendServer starts and the "api.base.url" system property points at it;
 * after each test Koin stops, the property is cleared and the server stops. countryUseCase
 * initializes the ServiceLocator and resolves CountryUseCase from Koin on every call, so each load
 * goes through its own lookup and shows what the graph shares between lookups.
 */
package uno.intersoft.parkplaza.data;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.RobolectricTestRunner;

import kotlin.jvm.internal.Reflection;
import uno.intersoft.parkplaza.ServiceLocator;
import uno.intersoft.parkplaza.domain.usecase.CountryUseCase;
import uno.intersoft.parkplaza.server.BackendServer;
import uno.intersoft.parkplaza.server.BackendStore;

/**
 * The country list's data path: CountryUseCase from the app's graph, over the API, against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryListDataTest {

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        // Set before the first countryUseCase call, so the graph is built with this server's
        // address.
        System.setProperty("api.base.url", server.baseUrl());
    }

    @After
    public void stop() {
        GlobalContextKt.stopKoin();
        // Cleared so that a later test never picks up the address of a stopped server.
        System.clearProperty("api.base.url");
        server.stop();
    }

    private CountryUseCase countryUseCase() {
        ServiceLocator.initialize();
        return GlobalContext.get().getKoin().get(Reflection.getOrCreateKotlinClass(CountryUseCase.class), null, null);
    }

    @Test
    public void onlyAForcedRefreshAsksTheServerAgain() {
        // The sample data starts with three countries.
        assertEquals(3, countryUseCase().getCountries(false).blockingGet().size());
        // The fourth country is added on the server only; the app has not asked again yet.
        server.store.countries.add(new BackendStore.Country(4, "Slovenia", null));

        // Another screen's use case shares the loaded list.
        assertEquals(3, countryUseCase().getCountries(false).blockingGet().size());
        // The forced load fetches again, and the added country comes fourth, at index 3.
        assertEquals("Slovenia", countryUseCase().getCountries(true).blockingGet().get(3).getName());
        // After the forced load, plain loads return the new list of four.
        assertEquals(4, countryUseCase().getCountries(false).blockingGet().size());
    }
}
