package uno.intersoft.parkplaza.presentation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Before;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.jvm.internal.Reflection;
import uno.intersoft.parkplaza.domain.usecase.UserUseCase;
import uno.intersoft.parkplaza.network.response.LoginResult;
import uno.intersoft.parkplaza.server.BackendServer;

/**
 * What the screen tests share: a backend stand-in for each test, which the app reaches through
 * api.base.url, and the helpers that work the screens.
 */
public abstract class ScreenTest {

    static final String GUEST = "guest@example.org";

    BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        System.setProperty("api.base.url", server.baseUrl());
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        GlobalContextKt.stopKoin();
        System.clearProperty("api.base.url");
        server.stop();
    }

    /** Lets the main thread and the app's background work run for a while. */
    static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** Runs as run does until the condition holds, for at most two seconds. */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) run(50);
    }

    static <T> T koin(Class<T> type) {
        return GlobalContext.get().getKoin().get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    /** Logs the guest in as the log-in screen does: the server's log-in, then the app's own record of it. */
    static void logInTheGuest() {
        UserUseCase users = koin(UserUseCase.class);
        LoginResult guest = users.login(GUEST, "secret1", "device-1").blockingGet();
        users.saveUser(GUEST, guest.getName(), guest.getLastName(), guest.getPhone(), null);
    }

    /** The texts of the view and of every view inside it, hidden ones too. */
    static List<String> texts(View view) {
        return texts(view, false, new ArrayList<>());
    }

    /** The texts of the view and of the views inside it that are visible. */
    static List<String> visibleTexts(View view) {
        return texts(view, true, new ArrayList<>());
    }

    private static List<String> texts(View view, boolean visibleOnly, List<String> into) {
        if (visibleOnly && view.getVisibility() != View.VISIBLE) return into;
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), visibleOnly, into);
        }
        return into;
    }

    /** The first text view in the view (itself included) that shows this text, hidden ones too. */
    static TextView find(View view, String text) {
        return find(view, text, false);
    }

    private static TextView find(View view, String text, boolean visibleOnly) {
        if (visibleOnly && view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text, visibleOnly);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the visible views with these texts one after the other, as a guest would. */
    static void tap(Activity activity, String... texts) throws InterruptedException {
        for (String text : texts) {
            find(activity.getWindow().getDecorView(), text, true).performClick();
            run(1000);
        }
    }
}
