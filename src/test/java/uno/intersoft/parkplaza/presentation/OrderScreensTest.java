/*
 * Checks My orders, an order's details and its chat in MainActivity. Before each test the guest is
 * logged in, and the server pushes order changes over the guest's socket. openFirstOrder opens the
 * drawer entry and taps the first row. awaitSocket waits until the server sees the app listening
 * for GUEST, which must happen before any server change the test expects to arrive. The last test
 * drives OrderDetailsViewModel from koin() directly and collects RxJava errors, to show that a
 * status change for details that never loaded is dropped without an error.
 */
package uno.intersoft.parkplaza.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import uno.intersoft.parkplaza.R;
import uno.intersoft.parkplaza.ServiceLocator;
import uno.intersoft.parkplaza.ViewIds;
import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.network.socket.response.OrderNotification;
import uno.intersoft.parkplaza.presentation.main.MainActivity;
import uno.intersoft.parkplaza.presentation.main.order_details.OrderDetailsViewModel;
import uno.intersoft.parkplaza.server.BackendStore;

/**
 * My orders, an order's details and its chat, against the backend stand-in and its socket; the
 * guest logs in as the log-in screen does (the backend's log-in, then saveUser).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest extends ScreenTest {

    private MainActivity main;

    @Before
    public void logIn() {
        ServiceLocator.initialize();
        logInTheGuest();
    }

    private String text(int id) {
        // The view must be a TextView, otherwise the cast throws; main must already be built by
        // openFirstOrder.
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The main screen, then My orders from the drawer, then a tap on the first order. */
    private List<String> openFirstOrder() throws Exception {
        // main is assigned here, so text() only works after this helper has run.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(500);
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.orderListFragment, 0);
        run(1000);
        ViewGroup list = main.findViewById(R.id.orderList);
        // The texts are read before the tap, so they describe the list as the guest saw it.
        List<String> orders = texts(list);
        // The first child is the first order row; the tap opens its details.
        list.getChildAt(0).performClick();
        run(1000);
        return orders;
    }

    /** Until the app listens on the guest's socket. */
    private void awaitSocket() throws Exception {
        // The assertion after the wait fails the test if the wait ended without the app listening.
        runUntil(() -> server.listening(GUEST));
        assertTrue(server.listening(GUEST));
    }

    @Test
    public void myOrdersListTheGuestsOrdersAndATapOpensOne() throws Exception {
        // Each row yields five texts (date, number, items, an empty text and status): order 1 has
        // status 1 and order 2 has status 2.
        assertEquals(List.of("2024-06-01 19:30", "1", "2xFish soup", "", "1", "2024-05-30 10:00", "2", "Massage", "", "2"),
                openFirstOrder());

        assertEquals("1", text(R.id.orderNumber));
        assertEquals("1", text(R.id.orderStatus));
        assertEquals(List.of("", "2xFish soup", "", "", ""), texts(main.findViewById(R.id.orderItems)));
        // Order 1 is in progress, so its chat alert shows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.chatMessageAlert).getVisibility());
    }

    @Test
    public void aStatusChangeReachesTheOpenOrderOverTheSocket() throws Exception {
        openFirstOrder();
        awaitSocket();

        // Changes order 1's status on the server to 2; the change must reach the open details over
        // the socket within run(1000).
        server.setOrderStatus(1, 2);
        run(1000);

        assertEquals("2", text(R.id.orderStatus));
        // An order's change leaves the drawer logged in.
        assertEquals(main.getString(R.string.log_out), text(R.id.navFooterButton));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // tall enough to show the whole chat
    public void theChatSendsTheGuestsMessageAndShowsTheHotelsReply() throws Exception {
        // The status is changed before the order is opened, so its details load with status 2
        // already.
        server.setOrderStatus(1, 2);
        openFirstOrder();
        main.findViewById(R.id.chatButton).performClick();
        run(1000);
        awaitSocket();
        // The chat saves itself as the visible fragment, the value push handling checks to leave
        // chat pushes out.
        assertEquals("ChatFragment", new AppPreferences().getVisibleFragment());
        View dot = ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().findItem(R.id.orderListFragment)
                .getActionView().findViewById(ViewIds.icon_notification);
        // The orders dot is hidden while the chat is open; at the end of the test, after a reply
        // to another order, it must be visible.
        assertEquals(View.GONE, dot.getVisibility());

        ((TextView) main.findViewById(R.id.chatInput)).setText("Is it ready?");
        main.findViewById(R.id.sendButton).performClick();
        run(1000);
        // Only the reply to order 1 belongs in this chat; the reply to order 2 must stay out of
        // it.
        server.reply(1, "Yes, on its way.");
        server.reply(2, "Thank you for visiting our spa.");
        run(1000);

        // Order 1's stored messages in store order: the seeded one, the guest's and the hotel's
        // reply.
        List<BackendStore.Message> stored = server.store.messages.stream().filter(m -> m.orderId() == 1).toList();
        assertEquals(List.of("Your order is being prepared.", "Is it ready?", "Yes, on its way."),
                stored.stream().map(BackendStore.Message::text).toList());
        // A header for each day (dd.MM.yyyy), the messages' times; another order's reply stays out.
        String sent = stored.get(1).date(), replied = stored.get(2).date();
        // Rebuilds the dd.MM.yyyy header from the stored date, e.g. "2024-06-01 19:35" gives "01"
        // + "." + "06" + "." + "2024"; substring(11) gives the time shown under a message.
        String today = sent.substring(8, 10) + "." + sent.substring(5, 7) + "." + sent.substring(0, 4);
        assertEquals(List.of("01.06.2024", "Your order is being prepared.", "19:35",
                        today, "Is it ready?", sent.substring(11), "Yes, on its way.", replied.substring(11)),
                texts(main.findViewById(R.id.chatList)));
        assertEquals(View.VISIBLE, dot.getVisibility());
    }

    @Test
    public void afterAFailedReloadMyOrdersStillFollowTheSocket() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(500);
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.orderListFragment, 0);
        run(1000);
        awaitSocket();
        AppPreferences preferences = new AppPreferences();
        String token = preferences.getAccessToken();
        // Without a token, the reload started by the next change fails.
        preferences.setAccessToken(null); // the reload this change starts fails
        server.setOrderStatus(1, 2);
        run(1000);
        preferences.setAccessToken(token);
        // After the token is restored, a second change must still update the list: order 1 shows
        // status 2 and order 2 status 1, so the socket survived the failed reload.
        server.setOrderStatus(2, 1);
        run(1000);
        assertEquals(List.of("2024-06-01 19:30", "1", "2xFish soup", "", "2", "2024-05-30 10:00", "2", "Massage", "", "1"),
                texts(main.findViewById(R.id.orderList)));
    }

    @Test
    public void aStatusChangeForDetailsThatFailedToLoadIsNotApplied() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        // Collects errors RxJava could not deliver; reset before the assertion so the handler does
        // not stay active for later tests.
        RxJavaPlugins.setErrorHandler(errors::add);
        // The view model is taken from koin() without any screen, so selectOrder finds no loaded
        // orders.
        OrderDetailsViewModel details = koin(OrderDetailsViewModel.class);
        details.selectOrder(1); // My orders were not loaded, so the details are not there
        run(500);
        // A status change for order 1 arrives for details that are not there.
        details.onSocketNotify(new OrderNotification(1, 1));
        run(1000);
        RxJavaPlugins.reset();
        // An empty list means the change was dropped without raising an error.
        assertEquals(List.of(), errors);
    }
}
