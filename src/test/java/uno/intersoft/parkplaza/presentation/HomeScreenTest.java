/*
 * Drives the app's opening screens with Robolectric and checks them against the server inherited
 * from ScreenTest. It covers three paths: the welcome activity starting the sign-in for a result
 * and then the main activity, the main activity's country list and its end-side drawer, and the
 * general error when the server is stopped. Each test builds its activity, then calls run(1500)
 * before asserting, so that network answers and posted work have arrived by the time the views are
 * read.
 */
package uno.intersoft.parkplaza.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import uno.intersoft.parkplaza.R;
import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.presentation.login.LoginActivity;
import uno.intersoft.parkplaza.presentation.main.MainActivity;
import uno.intersoft.parkplaza.presentation.welcome.WelcomeActivity;
import uno.intersoft.parkplaza.server.BackendStore;

/**
 * The start, the main shell and the home screen, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends ScreenTest {

    @Test
    public void theLauncherLeadsThroughTheWelcomeToTheMainScreen() throws Exception {
        // setup() takes the activity through create, start and resume, so its start-up code has
        // already run; run(1500) then lets its delayed work finish.
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        run(1500);

        // The first start opens the welcome sign-in for request 1 ...
        ShadowActivity.IntentForResult signIn = shadowOf(welcome).getNextStartedActivityForResult();
        // Only the component class and the request code are checked; the same intent is handed
        // back unchanged as the result below.
        assertEquals(LoginActivity.class.getName(), signIn.intent.getComponent().getClassName());
        assertEquals(1, signIn.requestCode);

        // ... and coming back from it leads on to the main screen, once.
        shadowOf(welcome).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        // Even a cancelled sign-in result moves on. The next started activity must be
        // MainActivity, the welcome must be finishing, and the splash-shown flag, read through a
        // new AppPreferences, must be set.
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        assertTrue(new AppPreferences().isSplashScreenShown());
    }

    @Test
    public void theCountryListShowsTheServersCountriesAndTheDrawerOpens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(1500);

        RecyclerView list = main.findViewById(R.id.countryList);
        List<String> shown = texts(list);
        // The shown texts must equal the server store's country names in the same order, so any
        // reordering or filtering of the list fails this.
        assertEquals(server.store.countries.stream().map(BackendStore.Country::name).collect(Collectors.toList()), shown);

        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        // The drawer sits on the END edge; checking that it starts closed means the later check
        // proves the toggle opened it.
        assertFalse(drawer.isDrawerOpen(android.view.Gravity.END));
        main.findViewById(R.id.drawerToggle).performClick();
        // The drawer slides open as the window is drawn.
        View window = main.getWindow().getDecorView();
        // The decor view is drawn into an off-screen ARGB_8888 bitmap of its own size, so frames
        // can be produced without a real display.
        Bitmap frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // Twenty steps of 50 ms give one second of main-looper time, with a draw after each step
        // so the animation advances frame by frame.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            window.draw(new Canvas(frame));
        }
        assertTrue(drawer.isDrawerOpen(android.view.Gravity.END));
    }

    @Test
    public void aServerErrorShowsTheGeneralError() throws Exception {
        // The server is stopped before the activity is built, so the first requests made at
        // start-up already fail.
        server.stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(1500);

        // The error may appear in any view, so every text under the decor view is searched rather
        // than a single view.
        assertTrue(texts(main.getWindow().getDecorView())
                .contains(main.getString(R.string.error_general)));
    }
}
