/*
 * Runs the app interactively under Robolectric: main runs the single test through JUnit, which
 * starts a server, launches the launcher Activity and acts on each line read from standard input
 * until input ends. Started and finished Activities are kept on a stack of controllers whose top
 * is the screen; after each step, show lets the main looper run, moves Activities on and off that
 * stack, prints the visible view tree and writes a numbered PNG. Besides view steps, it plays the
 * device's user (grant, deny, bluetooth on), Firebase Messaging (push, open) and the server's
 * staff (status, reply).
 */
package uno.intersoft.parkplaza.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The host's start: launches the manifest's launcher Activity under Robolectric and reads steps
 * from standard input (tap ID|TEXT, type ID TEXT, scroll ID N, back, wait [MS]), printing the visible views and
 * writing a PNG of the screen after each one. Steps act on a dialog while one is open above the activity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartSession {

    public static void main(String[] args) {
        // JUnitCore runs the single test, so the session happens inside the Robolectric
        // environment the runner sets up.
        Result result = new JUnitCore().run(StartSession.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // Exits 0 only if the run succeeded; the traces of any failures are printed first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The shadow keeps returning the last request it saw, so remembering the one already answered
     * stops a second grant or deny from answering it again.
     */
    private Object answeredRequest;

    private void answerPermissionRequest(boolean grant) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        if (request == null || request == answeredRequest) throw new IllegalStateException("No permission request on screen");
        answeredRequest = request;
        int[] results = new int[request.requestedPermissions.length];
        // Every requested permission gets the same answer.
        java.util.Arrays.fill(results, grant ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED);
        // On grant the application shadow holds the permissions too, so the app's later permission
        // checks agree with the answer.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // The system's permission screen returns its answer as an activity result.
        Intent answers = new Intent().putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // A who value that starts with REQUEST_PERMISSIONS_WHO_PREFIX makes Activity treat this
        // result as a permission answer instead of an ordinary activity result;
        // dispatchActivityResult is not public, hence the reflection.
        ReflectionHelpers.callInstanceMethod(Activity.class, top(), "dispatchActivityResult",
                ClassParameter.from(String.class, ReflectionHelpers.getStaticField(Activity.class, "REQUEST_PERMISSIONS_WHO_PREFIX")),
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(int.class, Activity.RESULT_OK),
                ClassParameter.from(Intent.class, answers), ClassParameter.from(String.class, "permission answered"));
    }

    /** The next Activity the app started; the system's permission request stays on screen for grant|deny. */
    private Intent nextActivity() {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started Activity
        // is seen once.
        Intent next = shadowOf(top()).getNextStartedActivity();
        // The permission screen is not pushed as an Activity; returning null leaves the request on
        // screen until a grant or deny line answers it.
        if (next == null || !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) return next;
        System.out.println("   permission request: " + String.join(", ", shadowOf(top()).getLastRequestedPermission().requestedPermissions));
        return null;
    }

    private void switchBluetoothOn() {
        android.bluetooth.BluetoothAdapter.getDefaultAdapter().enable();
        // Enabling alone tells no one; the broadcast lets receivers registered for state changes
        // see STATE_ON.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(android.bluetooth.BluetoothAdapter.EXTRA_STATE, android.bluetooth.BluetoothAdapter.STATE_ON));
    }

    /**
     * Controllers of the Activities in the order they were started; show pushes each new one and
     * pops each one that finishes.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Where the PNGs go, from the screens system property or target/screens.
     */
    private final File screens = new File(System.getProperty("screens", "target/screens"));
    /**
     * Numbers both the printed header and the PNG file of each step.
     */
    private int step;

    @Test
    public void run() throws Exception {
        screens.mkdirs();
        uno.intersoft.parkplaza.server.BackendServer backend = uno.intersoft.parkplaza.server.BackendServer.start();
        // Set before the Activity is built, so the app reaches this server.
        System.setProperty("api.base.url", backend.baseUrl());
        // What the device's FirebaseInitProvider does at process start (Robolectric starts no providers).
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // If the class can't be loaded the session prints why and returns, and the test still
        // passes.
        String name = launcher.getComponent().getClassName();
        System.out.println("App started: " + RuntimeEnvironment.getApplication().getClass().getName());
        Class<? extends Activity> type;
        try {
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("The launcher " + name + " is not in the build yet.");
            return;
        }
        // setup takes the Activity through create, start, resume and visible before the first
        // screen is printed.
        stack.push(Robolectric.buildActivity(type, launcher).setup());
        show("start");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // At most three parts, so the last one keeps its spaces: "type etMessage Two, please."
            // gives words[2] "Two, please.".
            String[] words = line.trim().split(" ", 3);
            // Blank lines are skipped; once the app has closed, any lines left are read and
            // ignored.
            if (words[0].isEmpty() || stack.isEmpty()) continue;
            // As the device's user: answer the permission request on screen (grant|deny), switch Bluetooth on (bluetooth on).
            if (words[0].matches("grant|deny") || line.trim().equals("bluetooth on")) {
                // Only the exact line "bluetooth on" reaches the first branch; grant and deny
                // answer the pending permission request.
                if (words[0].equals("bluetooth")) switchBluetoothOn(); else answerPermissionRequest(words[0].equals("grant"));
                show(line.trim());
                continue;
            }
            switch (words[0]) {
                // Everything after "tap " is matched, spaces included, as an id name or a text;
                // the click goes to the nearest clickable ancestor.
                case "tap": clickable(find(screen(), line.trim().substring(4))).performClick(); break;
                // Typing with no text after the id clears the field.
                case "type": ((EditText) find(screen(), words[1])).setText(words.length > 2 ? words[2] : ""); break;
                // A swipe on a list: it scrolls smoothly to row N, and the app's snap listener picks the row it leaves in the middle.
                case "scroll": ((androidx.recyclerview.widget.RecyclerView) find(screen(), words[1])).smoothScrollToPosition(Integer.parseInt(words[2])); break;
                // Back goes to the open dialog first, as it would on a device.
                case "back": if (dialog() != null) dialog().onBackPressed(); else top().onBackPressed(); break;
                // Real time, for background threads; show still idles the main looper afterwards.
                case "wait": Thread.sleep(words.length > 1 ? Long.parseLong(words[1]) : 500); break;
                // Firebase Messaging's part: deliver a push (push KEY=VALUE ...), tap the notification posted last (open).
                case "push": push(line.trim().substring(4)); break;
                case "open": open(); break;
                // The hotel's staff: set an order's status (status ORDER 1|2), answer in its chat (reply ORDER TEXT).
                case "status": backend.setOrderStatus(Long.parseLong(words[1]), Integer.parseInt(words[2])); break;
                case "reply": backend.reply(Long.parseLong(words[1]), words.length > 2 ? words[2] : ""); break;
                // An unknown step prints the usage and skips show, so it takes no step number and
                // writes no PNG.
                default: System.out.println("Steps: tap ID|TEXT, type ID TEXT, scroll ID N, back, wait [MS]"); continue;
            }
            show(line.trim());
        }
    }

    /** Delivers a push message to the app's messaging service as Firebase Messaging does; a value runs to the next KEY=. */
    private void push(String pairs) throws Exception {
        // Builds the message by hand with this sender; only its data pairs come from the step
        // line.
        RemoteMessage.Builder message = new RemoteMessage.Builder("host@fcm.googleapis.com");
        // Each value runs lazily up to the whitespace before the next KEY= or the end, so "a=one
        // two b=three" gives a "one two" and b "three".
        Matcher pair = Pattern.compile("(\\S+)=(.*?)(?=\\s+\\S+=|\\s*$)").matcher(pairs.trim());
        while (pair.find()) message.addData(pair.group(1), pair.group(2));
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The service is the first one in the app's package that answers the messaging event
        // action; it is created and handed the message directly.
        String name = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name;
        ((FirebaseMessagingService) Robolectric.buildService(Class.forName(name).asSubclass(Service.class), event).create().get())
                .onMessageReceived(message.build());
        StatusBarNotification last = lastNotification();
        // Reports the title of the newest notification, or none.
        System.out.println("   notifications: " + (last == null ? "none" : "last \"" + last.getNotification().extras.get("android.title") + "\""));
    }

    /** Taps the notification posted last: its pending intent goes to the Activity on top when that is single top. */
    private void open() throws Exception {
        StatusBarNotification last = lastNotification();
        // The intent the notification's pending intent would start.
        Intent intent = shadowOf(last.getNotification().contentIntent).getSavedIntent();
        // A single-top intent for the Activity already on top goes to that instance as a new
        // intent instead of starting another one.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 && intent.getComponent().getClassName().equals(top().getClass().getName())) {
            stack.peek().newIntent(intent);
        } else {
            // Otherwise the pending intent fires as a tap would.
            last.getNotification().contentIntent.send();
        }
        // An auto-cancel notification goes away once tapped, as the system removes it.
        if ((last.getNotification().flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0) notifications().cancel(last.getTag(), last.getId());
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static StatusBarNotification lastNotification() {
        // Newest by its when time; null when no notification is active.
        return Arrays.stream(notifications().getActiveNotifications()).max(Comparator.comparingLong(n -> n.getNotification().when)).orElse(null);
    }

    private Activity top() {
        return stack.peek().get();
    }

    /** The dialog open above the activity, if one is. */
    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog counts only while it is still showing, so steps return to the activity
        // once it is dismissed.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** What steps act on: the open dialog, else the activity. */
    private View screen() {
        return dialog() != null ? dialog().getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** Lets the app run, follows the Activities it starts and finishes, then prints the screen. */
    private void show(String what) throws Exception {
        // At most 20 rounds of 100 ms looper time, 2 s in all; each round handles one Activity
        // start or finish, or sleeps.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = nextActivity();
            if (next != null) {
                // The current Activity is paused before the next one covers it.
                stack.peek().pause();
                stack.push(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup());
            } else if (top().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                // When the last Activity finishes the session prints that the app closed and takes
                // no screenshot.
                if (stack.isEmpty()) {
                    System.out.println("The app closed.");
                    return;
                }
                // The finished Activity's result code and data go to the one beneath, along with
                // the intent that started it.
                shadowOf(top()).receiveResult(done.getIntent(), shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
                done.pause().stop().destroy();
                // The Activity beneath is torn down in order first, then resumed as the top.
                stack.peek().resume();
            } else {
                // Real sleep, so the app's background threads move on between looper rounds.
                Thread.sleep(50);
            }
        }
        View root = top().getWindow().getDecorView();
        System.out.println("== " + (++step) + ". " + what + " -> " + top().getClass().getSimpleName());
        print(root, "");
        // Under the 360dp × 640dp xhdpi configuration the decor view is 720 × 1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog() != null) {
            View window = screen();
            System.out.println("   dialog:");
            print(window, "  ");
            // The dialog is drawn centred on the screenshot: a 600 × 400 px dialog window lands at
            // (60, 440).
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File png = new File(screens, "step-" + step + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screen: " + png.getAbsolutePath());
    }

    private void print(View view, String indent) {
        // A hidden view is skipped with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = name(view) != null ? "#" + name(view) + " " : "";
        String text = view instanceof TextView ? "\"" + ((TextView) view).getText() + "\""
                : view instanceof WebView ? "<" + ((WebView) view).getUrl() + ">" : "";
        // Views with neither an id name nor a text are left unprinted but still walked; each level
        // adds two spaces of indent.
        if (!id.isEmpty() || !text.isEmpty()) System.out.println(indent + id + view.getClass().getSimpleName() + " " + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }

    /**
     * Depth-first over visible views only; at each view the id name is tried before the text.
     */
    private View find(View view, String idOrText) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (idOrText.equals(name(view))) return view;
        if (view instanceof TextView && idOrText.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), idOrText);
                if (found != null) return found;
            }
        }
        // Only the outermost call, made on the screen's root, fails; inner calls return null so
        // that the search goes on among siblings.
        return view == screen() ? fail(idOrText) : null;
    }

    /** A tap on a view that takes no clicks (a drawer item's text) goes to the ancestor that does. */
    private static View clickable(View view) {
        // Climbs the parents until one takes clicks; the climb ends at the first parent that is
        // not a View.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) return v;
        }
        // With no clickable ancestor, the view itself gets the click.
        return view;
    }

    private static String name(View view) {
        try {
            // Views with no id give no name, and a positive id that is no resource throws, which
            // the catch turns into null.
            return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : null;
        } catch (RuntimeException notAResource) {
            return null;
        }
    }

    /**
     * Declared to return a View so it fits the conditional in find; it always throws.
     */
    private View fail(String idOrText) {
        throw new IllegalArgumentException("No visible view " + idOrText);
    }
}
