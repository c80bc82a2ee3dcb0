package uno.intersoft.parkplaza.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.RobolectricTestRunner;

import kotlin.jvm.internal.Reflection;
import uno.intersoft.parkplaza.ServiceLocator;
import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.entity.OrderEntity;
import uno.intersoft.parkplaza.domain.usecase.OrderRepository;
import uno.intersoft.parkplaza.domain.usecase.ParkingRepository;
import uno.intersoft.parkplaza.domain.usecase.UserUseCase;
import uno.intersoft.parkplaza.network.response.ArrivalDateResponse;
import uno.intersoft.parkplaza.network.response.LoginResult;
import uno.intersoft.parkplaza.server.BackendServer;

/**
 * The session the main screen rests on: log-in keeps the backend's token, the orders are the
 * guest's, log-out ends the session.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountDataTest {

    private BackendServer server;
    private Koin koin;

    @Before
    public void start() throws Exception {
        server = BackendServer.start();
        System.setProperty("api.base.url", server.baseUrl());
        ServiceLocator.initialize();
        koin = GlobalContext.get().getKoin();
    }

    @After
    public void stop() {
        GlobalContextKt.stopKoin();
        System.clearProperty("api.base.url");
        server.stop();
    }

    private <T> T get(Class<T> type) {
        return koin.get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    private List<Long> orderIds(AppPreferences preferences) {
        return get(OrderRepository.class)
                .getOrders(true, "", "Android", preferences.getToken(), 2, "1", preferences.getUserId(), "EN")
                .blockingGet().stream().map(OrderEntity::getId).collect(Collectors.toList());
    }

    @Test
    public void aLoggedInGuestGetsTheirOrders() {
        UserUseCase users = get(UserUseCase.class);
        LoginResult result = users.login("guest@example.org", "secret1", "device-1").blockingGet();
        assertEquals(0, result.getStatus());
        users.saveUser("guest@example.org", result.getName(), result.getLastName(), result.getPhone(), null);

        AppPreferences preferences = get(AppPreferences.class);
        assertTrue(preferences.isUserLoggedIn());
        assertEquals("Ana", preferences.getUserFirstName());
        assertEquals(List.of(1L, 2L), orderIds(preferences));
    }

    @Test
    public void aRefusedLoginOpensNoSession() {
        LoginResult result = get(UserUseCase.class).login("guest@example.org", "wrong", "device-1").blockingGet();

        assertEquals(1, result.getStatus());
        assertEquals("", get(AppPreferences.class).getToken());
        assertTrue(server.store.sessions.isEmpty());
    }

    @Test
    public void logOutEndsTheSessionOnceNoOrderIsInProgress() {
        UserUseCase users = get(UserUseCase.class);
        users.login("guest@example.org", "secret1", "device-1").blockingGet();

        ArrivalDateResponse refused = get(ParkingRepository.class).logout().blockingGet();
        assertEquals(1, refused.getStatus());
        assertEquals("1", refused.getOrderId());

        server.store.orders.get(0).status = 2;
        assertEquals(0, get(ParkingRepository.class).logout().blockingGet().getStatus());
        users.logout().blockingAwait();
        assertTrue(users.getLogoutResult());
        assertFalse(get(AppPreferences.class).isUserLoggedIn());
        assertTrue(server.store.sessions.isEmpty());
    }
}
