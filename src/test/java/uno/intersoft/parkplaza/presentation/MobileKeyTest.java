/*
 * Exercises MainActivity's mobile key flow for a logged-in guest: the drawer entry, the location
 * dialog and the permission answer, and the arrival-date dialog on the start-up screen. It also
 * covers endpoint setup from the server's status, the key screen and its lock opening. Each test
 * starts from the @Before, which builds MainActivity, logs in and removes any registered endpoint.
 * The helpers are meant to be used in order: askForTheKey reaches the start-up screen, and
 * issueKey places a key in the SDK before afterStartup runs the path a successful start-up takes
 * and the key screen reads it. Screens are told apart by the navigation controller's current
 * destination id, and dialogs by the latest dialog that is still showing.
 */
package uno.intersoft.parkplaza.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.assaabloy.mobilekeys.api.MobileKey;
import com.assaabloy.mobilekeys.api.MobileKeysApi;
import com.assaabloy.mobilekeys.api.MobileKeysCallback;
import com.assaabloy.mobilekeys.api.MobileKeysException;
import com.assaabloy.mobilekeys.api.ble.BleScanner;
import com.assaabloy.mobilekeys.api.ble.ClosestLockTrigger;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener;
import com.assaabloy.mobilekeys.api.ble.RssiSensitivity;
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;
import com.assaabloy.mobilekeys.api.ble.filter.SignalFilter;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import ble.gatt.DeviceContext;
import ble.gatt.KeysImpl;
import uno.intersoft.parkplaza.R;
import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.presentation.main.MainActivity;
import uno.intersoft.parkplaza.presentation.main.mobile_key.DateAdapter;
import uno.intersoft.parkplaza.presentation.main.mobile_key.TimeUnitAdapter;
import uno.intersoft.parkplaza.server.BackendStore;

/**
 * The mobile key for a logged-in guest, against the backend stand-in and the SDK's TSM stand-in:
 * the start-up from the drawer, the endpoint setup and the key screen that MainActivity's routing
 * leads to after a start-up, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileKeyTest extends ScreenTest {

    private MainActivity main;
    /**
     * Created after the log-in; tests read the values the start-up and the key screen saved
     * through it.
     */
    private AppPreferences preferences;

    @Before
    public void openMainAndLogIn() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        logInTheGuest();
        preferences = new AppPreferences();
        // The SDK lives as long as the process: it starts each test with no endpoint, as after an install.
        main.getMobileKeys().unregisterEndpoint(new MobileKeysCallback() {
            public void handleMobileKeysTransactionCompleted() {}
            public void handleMobileKeysTransactionFailed(MobileKeysException e) {}
        });
        run(300);
    }

    /**
     * Answers the id of the destination shown in the main nav host, so tests compare it with R.id
     * values such as startupFragment.
     */
    private int screen() {
        return Navigation.findNavController(main, R.id.main_nav_fragment).getCurrentDestination().getId();
    }

    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog counts as none, so tests can assert that no dialog shows and
        // never click a stale one.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Taps "Mobile key" in the drawer and "Turn on" in the location dialog; the guest then answers the request. */
    private void askForTheKey(boolean grant) throws Exception {
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.mobileKeyFragment, 0);
        // Gives the location dialog time to appear before dialog() reads it; if no dialog shows,
        // the next line throws.
        run(100);
        // The button with id sign_out is the tap that asks for location here.
        dialog().findViewById(R.id.sign_out).performClick();
        // The permission request the app made after the tap; its names are echoed back in the
        // result below.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Granting in the shadow application makes the app's later permission checks agree with
        // the answer sent.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // The same answer goes to each requested permission; the results array has two entries,
        // one for each of two requested permissions.
        int answer = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // The system's permission screen returns its answer as an activity result.
        Intent answers = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{answer, answer});
        // Calls Activity's private dispatchActivityResult with the permission who-prefix and the
        // request's code, so the app's own permission-result handling runs as it would after the
        // system screen. The last argument is only a reason label.
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "dispatchActivityResult",
                ClassParameter.from(String.class, ReflectionHelpers.getStaticField(Activity.class, "REQUEST_PERMISSIONS_WHO_PREFIX")),
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(int.class, Activity.RESULT_OK),
                ClassParameter.from(Intent.class, answers), ClassParameter.from(String.class, "permission answered"));
        // Lets the app's reaction to the answer (toast, navigation, saved counter) settle.
        run(300);
    }

    /** The route a successful start-up takes (StartupFragment calls it), then the endpoint setup's work. */
    private void afterStartup() throws Exception {
        // Starts scanning directly, without the start-up screen; run(1500) lets the endpoint setup
        // requests and the SDK callbacks complete.
        main.startScanning();
        run(1500);
    }

    /** A key as the TSM would issue it to this endpoint (the TSM stand-in issues none). */
    private void issueKey(String label) throws Exception {
        // KeysImpl's private device field on the SDK singleton holds the DeviceContext; setKeys
        // replaces its keys with the single key built here.
        Field device = KeysImpl.class.getDeclaredField("device");
        device.setAccessible(true);
        ((DeviceContext) device.get(MobileKeysApi.getInstance().getMobileKeys())).setKeys(List.of(new MobileKey() {
            // The label is what the key screen reads: the tests below expect "204;17" to show card
            // 204 and lock service code 17.
            public String getLabel() { return label; }
            public Calendar getBeginDate() { return Calendar.getInstance(); }
            public Calendar getEndDate() { return Calendar.getInstance(); }
            public boolean isActivated() { return true; }
            public String getReadbackURL() { return null; }
            public String getExternalId() { return null; }
            public Identifier getIdentifier() { return null; }
        }));
    }

    @Test
    public void theStartupAsksForTheArrivalDateOnceAndSavesIt() throws Exception {
        // A granted answer leads to the start-up screen, with the arrival-date dialog showing.
        askForTheKey(true);
        assertEquals(R.id.startupFragment, screen());

        // The date is confirmed without tapping one, so the dialog's default date is saved.
        dialog().findViewById(R.id.confirm_arrival_date_button).performClick();
        run(1500);
        assertFalse(preferences.getArrivalDate().isEmpty());
        // The saved year must be the current calendar year written as decimal digits.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), preferences.getArrivalYear());
        // applicationStartup stops on a hidden string in the SDK; the failure is logged and the screen stays.
        assertEquals(R.id.startupFragment, screen());

        // Confirmed this year: the next start-up goes straight to the SDK.
        main.onBackPressed();
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.mobileKeyFragment, 0);
        // A second opening from the drawer shows the start-up screen with no dialog and with the
        // mobile_key_init progress text.
        run(300);
        assertEquals(R.id.startupFragment, screen());
        assertTrue(dialog() == null);
        assertEquals(main.getString(R.string.mobile_key_init), ((TextView) main.findViewById(R.id.progressBarText)).getText().toString());
    }

    @Test
    public void aTappedArrivalDateIsTheDateConfirmed() throws Exception {
        askForTheKey(true);
        // Position 1 is the second date row; findViewHolderForAdapterPosition answers null if that
        // row was not laid out.
        RecyclerView dates = dialog().findViewById(R.id.date_picker_dialog);
        dates.findViewHolderForAdapterPosition(1).itemView.performClick();
        run(1000);
        dialog().findViewById(R.id.confirm_arrival_date_button).performClick();
        run(300);
        // The saved selection begins with the tapped index and a "|", so a tap on position 1 gives
        // "1|…".
        assertTrue(preferences.getArrivalDateSelected().startsWith("1|"));
    }

    @Test
    public void theStartupProgressClearsOnceTheStartupIsRequested() throws Exception {
        askForTheKey(true);
        // Skipping instead of confirming still starts the start-up; after run(1500) the content
        // progress must be GONE.
        dialog().findViewById(R.id.skip_button).performClick();
        run(1500);
        assertEquals(View.GONE, main.findViewById(R.id.contentProgress).getVisibility());
    }

    @Test
    public void aPickerRowBoundAgainKeepsItsSelection() {
        // The adapters are bound straight into a plain FrameLayout, outside any RecyclerView, so
        // only their binding decides isSelected.
        FrameLayout parent = new FrameLayout(main);
        DateAdapter dates = new DateAdapter();
        // Two dates one day apart (0 ms and 86,400,000 ms); index 1 is selected and then bound, as
        // is position 1 of the hours.
        dates.submitList(List.of(new Date(0), new Date(86_400_000)));
        dates.setSelectedIndex(1);
        DateAdapter.DateViewHolder date = dates.createViewHolder(parent, 0);
        dates.bindViewHolder(date, 1);
        TimeUnitAdapter hours = new TimeUnitAdapter();
        hours.submitList(List.of(0, 1));
        hours.setSelectedPosition(1);
        TimeUnitAdapter.TimeUnitViewHolder hour = hours.createViewHolder(parent, 0);
        hours.bindViewHolder(hour, 1);
        assertTrue(date.itemView.isSelected() && hour.itemView.isSelected());
    }

    @Test
    public void locationDenialsAreCountedAndAGrantLeadsToTheStartup() throws Exception {
        // After two denials, the toast explains why location is needed and the saved counter reads
        // 2.
        askForTheKey(false);
        askForTheKey(false);
        assertEquals("Location is needed for the digital key", ShadowToast.getTextOfLatestToast());
        assertEquals(2, preferences.getWasDenyLocationClicked());

        // A third denial switches to the settings toast, leaves the counter at 2 and stays on the
        // country list.
        askForTheKey(false);
        assertEquals("Please allow location in your app settings", ShadowToast.getTextOfLatestToast());
        assertEquals(2, preferences.getWasDenyLocationClicked());
        assertEquals(R.id.country_list_fragment, screen());

        // A grant resets the counter to 0 and opens the start-up screen.
        askForTheKey(true);
        assertEquals(R.id.startupFragment, screen());
        assertEquals(0, preferences.getWasDenyLocationClicked());
    }

    @Test
    public void theEndpointIsSetUpFromTheServersStatus() throws Exception {
        afterStartup();
        // The endpoint id comes from the server's status for the logged-in guest.
        assertEquals("EP-G-1000", preferences.getEndPointId());
        assertTrue(main.getMobileKeys().isEndpointSetupComplete());
        assertEquals(R.id.mobileKeyFragment, screen());
    }

    @Test
    public void aGuestWithoutAStayGetsTheEndpointError() throws Exception {
        // With no room on the server, the endpoint setup is expected to fail.
        server.store.accounts.get("guest@example.org").room = null;
        // The status lives on MainActivity's companion, so it is reset to false first; reading
        // true afterwards then shows this run set it.
        MainActivity.Companion.getEndpointErrorStatus().setValue(false);
        afterStartup();
        assertFalse(main.getMobileKeys().isEndpointSetupComplete());
        assertTrue(MainActivity.Companion.getEndpointErrorStatus().getValue());
        assertEquals("EndPointConfiguration Failed, check your connection and try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theKeyScreenShowsTheKeyAndSendsTheArrivalDate() throws Exception {
        // The key is issued before afterStartup, so the key screen finds it when it loads.
        issueKey("204;17");
        afterStartup();
        assertEquals(R.id.mobileKeyFragment, screen());
        assertEquals("204", ((TextView) main.findViewById(R.id.cardNumber)).getText().toString());
        // The lock service code map must hold exactly the label's second part, 17.
        assertEquals(List.of(17), List.copyOf(main.getScanConfiguration().lockServiceCodeUuids().keySet()));

        // Confirming the arrival date on the key screen sends it to the server; the account's date
        // must equal the saved one, and the sent flag must be set.
        main.findViewById(R.id.button_open_arrival_date_dialog).performClick();
        dialog().findViewById(R.id.confirm_arrival_date_button).performClick();
        run(1000);
        BackendStore.Account guest = server.store.accounts.get("guest@example.org");
        assertNotNull(guest.arrivalDate);
        assertEquals(guest.arrivalDate, preferences.getArrivalDate());
        assertTrue(preferences.isArrivalDateSent());
    }

    @Test
    public void aKeyLabelWithoutALockCodeShowsTheNoUuidDialog() throws Exception {
        // "x" is not a number, so there is no lock code and the no-UUID dialog shows; the card
        // number still comes from the first part.
        issueKey("204;x");
        afterStartup();
        assertNotNull(dialog().findViewById(R.id.noUuidText));
        assertEquals("204", ((TextView) main.findViewById(R.id.cardNumber)).getText().toString());
    }

    @Test
    public void aLockMovingAwayOpensNoDoor() throws Exception {
        issueKey("204;17");
        afterStartup();
        List<Reader> opened = new ArrayList<>();
        // The opening trigger is created with a scanner whose only recorded call is open, so each
        // door opening appears in the list.
        main.getScanConfiguration().getRootOpeningTrigger().create(new BleScanner() {
            public void open(Reader reader, OpeningType openingType) { opened.add(reader); }
            public void openNetwork(Reader reader, OpeningType openingType, boolean fallbackToBle) {}
            public List<Reader> listReaders() { return List.of(); }
            public ScanConfiguration getScanConfiguration() { return null; }
            public ReaderConnectionListener getReaderConnectionListener() { return null; }
        });
        // The key screen is the primary navigation fragment inside the nav host's child fragment
        // manager.
        Fragment key = main.getSupportFragmentManager().findFragmentById(R.id.main_nav_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        // Reflection reaches the trigger's private inRange map, so a reader can be placed there
        // without a Bluetooth scan.
        Map<String, Reader> inRange = ReflectionHelpers.getField(ReflectionHelpers.getField(key, "closestLockTrigger"), "inRange");
        // The reader's filter ignores samples and always reports -60 as its filtered RSSI.
        inRange.put("lock", new Reader("lock", "lock", null, new SignalFilter() {
            public void addSample(int rssi, long timestampMillis, RssiSensitivity sensitivity) {}
            public Integer getFilteredRssi() { return -60; }
        }));
        ((ClosestLockTrigger.Callback) key).onLockProximityChanged(false);
        // A change to "not in proximity" must open nothing; the following change to "in proximity"
        // must open exactly one reader.
        assertTrue(opened.isEmpty());
        ((ClosestLockTrigger.Callback) key).onLockProximityChanged(true);
        assertEquals(1, opened.size());
    }
}
