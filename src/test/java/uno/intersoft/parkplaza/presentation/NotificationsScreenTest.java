/*
 * Checks MainActivity's notifications list and details screens and the handling of Firebase push
 * messages by MyFirebaseMessagingService. Before each test the username is set to the guest the
 * server has notifications for. push() turns key/value pairs into a RemoteMessage, hands it to a
 * newly set-up service and answers the notification the service posted, or null if it posted none.
 * shownHtml reads what the details WebView last loaded. Tests follow a posted notification's
 * content intent back into MainActivity, or check which pushes are left out depending on the
 * visible fragment saved in preferences.
 */
package uno.intersoft.parkplaza.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.navigation.Navigation;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import uno.intersoft.parkplaza.R;
import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.presentation.main.MainActivity;
import uno.intersoft.parkplaza.presentation.main.firebase_messaging_service.MyFirebaseMessagingService;

/**
 * Notifications, their details and push messages, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsScreenTest extends ScreenTest {

    private final AppPreferences preferences = new AppPreferences();

    @Before
    public void setUsername() {
        // Set before each test, so the notification requests and push handling below act for this
        // guest.
        preferences.setUsername("guest@example.org");
    }

    /** The HTML the details screen's WebView shows. */
    private static String shownHtml(MainActivity main) {
        // Answers the data of the WebView's latest loadDataWithBaseURL call, that is, the HTML
        // most recently shown.
        return shadowOf((WebView) main.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }

    /** Hands the app a push message as Firebase Messaging does; answers the notification it posted. */
    private Notification push(String... keysAndValues) {
        // Each push gets its own service, taken through its lifecycle by Robolectric.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        RemoteMessage.Builder message = new RemoteMessage.Builder("host@fcm.googleapis.com");
        // Arguments are read in pairs, key then value; an odd count makes the last pair throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) message.addData(keysAndValues[i], keysAndValues[i + 1]);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Comparing the notification count before and after the push tells whether this push
        // posted one. The posted notification is then fetched under the id the app saved as its
        // notification number.
        int before = shadowOf(manager).size();
        service.onMessageReceived(message.build());
        return shadowOf(manager).size() > before ? shadowOf(manager).getNotification(preferences.getNotificationNumber()) : null;
    }

    @Test
    public void theListOpensANotificationsDetails() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.notificationsFragment, 0);
        // Lets the list load from the server after the drawer tap.
        run(1500);

        // The guest's notification and the one for every guest, from the server.
        assertNotNull(find(main.findViewById(R.id.notificationList), "Pool hours"));
        ((View) find(main.findViewById(R.id.notificationList), "Welcome").getParent()).performClick();
        // The row's parent view takes the tap; run(1500) lets the details load.
        run(1500);

        // The tap must lead to the details destination, with the hotel name shown and the message
        // in the WebView's HTML.
        assertEquals(R.id.notificationDetailsFragment, Navigation.findNavController(main, R.id.main_nav_fragment).getCurrentDestination().getId());
        assertNotNull(find(main.getWindow().getDecorView(), "Hotel Adriatic"));
        assertTrue(shownHtml(main).contains("Your room 204 is ready."));
    }

    @Test
    public void aPushOfGroup4ShowsTheBellAndItsNotificationOpensItsDetails() throws Exception {
        // The controller is kept so the notification's tap can be delivered to this same activity
        // through newIntent.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Pairs give title, message, group_id 4 and id 2; id 2 is the notification whose details
        // are checked after the tap.
        Notification posted = push("title", "Welcome", "message", "Your room is ready", "group_id", "4", "id", "2");
        run(500);

        // The posted notification must use channel "1", and the drawer's bell for notifications
        // must be visible.
        assertEquals("1", posted.getChannelId());
        assertEquals(View.VISIBLE, ((NavigationView) main.findViewById(R.id.navigationView)).getMenu()
                .findItem(R.id.notificationsFragment).getActionView().findViewById(R.id.icon_notification_bell).getVisibility());

        // The tap reaches the running MainActivity (single top), which opens the pushed notification.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // The saved intent is delivered as a new intent to the running activity rather than
        // starting a new one.
        controller.newIntent(tap);
        run(1500);
        assertTrue(shownHtml(main).contains("Your room 204 is ready."));
    }

    @Test
    public void aChatPushIsLeftOutWhileTheChatIsOpenAndAKeyPushSendsTheKeyUpdate() throws Exception {
        // While ChatFragment is the visible fragment, a group 2 push posts nothing, while group 3
        // still posts; once another fragment is visible, group 2 posts again.
        preferences.setVisibleFragment("ChatFragment");
        assertEquals(null, push("title", "Chat", "group_id", "2"));
        assertNotNull(push("title", "Key", "group_id", "3"));
        preferences.setVisibleFragment("orderDetailsFragment");
        // Besides posting, the pushes must have sent an "updateApiAction" broadcast.
        assertNotNull(push("title", "Chat", "group_id", "2"));

        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(intent -> "updateApiAction".equals(intent.getAction())));

        // The key screen's own key push does not open the key start-up again.
        preferences.setVisibleFragment("mobileKeyFragment");
        // MainActivity started with groupid 3 while mobileKeyFragment is saved as visible must
        // stay on the country list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("groupid", "3")).setup().get();
        run(500);
        assertEquals(R.id.country_list_fragment, Navigation.findNavController(main, R.id.main_nav_fragment).getCurrentDestination().getId());
    }

    @Test
    public void aNewPushTokenReachesTheServer() throws Exception {
        // A new token handed to the service must be sent to the server and stored among its
        // devices after run(1000).
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-1");
        run(1000);

        assertTrue(server.store.devices.containsValue("token-1"));
    }
}
