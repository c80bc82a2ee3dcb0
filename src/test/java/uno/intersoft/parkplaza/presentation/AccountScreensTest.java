/*
 * Drives the account screens through Robolectric against the server that ScreenTest provides;
 * server, GUEST, run, runUntil, texts and logInTheGuest come from that base class. Each step sets
 * text or clicks a view, then calls run with a number of milliseconds before checking what the
 * screen or the server's store shows. The result of an activity started for a result is handed
 * back to MainActivity by hand with receiveResult, and pausing and resuming MainActivity makes its
 * drawer show the new log-in state. Request code 1 marks the log-in screen and 2 the log-out
 * screen.
 */
package uno.intersoft.parkplaza.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import uno.intersoft.parkplaza.R;
import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.presentation.login.LoginActivity;
import uno.intersoft.parkplaza.presentation.login.login.LoginViewModel;
import uno.intersoft.parkplaza.presentation.login.register.RegisterFragment;
import uno.intersoft.parkplaza.presentation.logout.LogoutActivity;
import uno.intersoft.parkplaza.presentation.main.MainActivity;
import uno.intersoft.parkplaza.presentation.welcome.WelcomeActivity;
import uno.intersoft.parkplaza.server.BackendStore;

/**
 * Logging in from the drawer, the log-in-first screen, password recovery, registering and logging
 * out, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends ScreenTest {

    /**
     * True when one of the texts found under the activity's decor view equals text, so a text
     * shown in any of its fragments counts.
     */
    private static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Iva Maric's register form with this birth date and address, the terms ticked. */
    private static void fillRegisterForm(Activity activity, String birthDate, String email) {
        type(activity, R.id.etName, "Iva");
        type(activity, R.id.etLastName, "Maric");
        type(activity, R.id.etBirthDate, birthDate);
        type(activity, R.id.etEmail, email);
        type(activity, R.id.etPassword, "secret9");
        // performClick toggles the box, so calling this twice on one form leaves the terms
        // unticked.
        activity.findViewById(R.id.checkBox).performClick();
    }

    /**
     * The error text of the TextInputLayout with that id, or null when it shows none.
     */
    private static CharSequence error(Activity activity, int layoutId) {
        return ((TextInputLayout) activity.findViewById(layoutId)).getError();
    }

    private static LoginActivity login(Intent intent) throws InterruptedException {
        // setup takes the activity through create, start and resume, and the short run then lets
        // its first screen settle.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        run(300);
        return activity;
    }

    private static LoginActivity loginForm() throws InterruptedException {
        // The extra makes the login form the first screen of the login graph.
        return login(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("loginStartingGraphFragment", R.id.loginFragment));
    }

    private static void logIn(Activity activity, String email, String password) throws InterruptedException {
        type(activity, R.id.etEmail, email);
        type(activity, R.id.etPassword, password);
        activity.findViewById(R.id.loginButton).performClick();
        // One second is given for the request; a request under load can take longer, which is why
        // some tests follow this with runUntil.
        run(1000);
    }

    private static String footer(Activity main) {
        return ((TextView) main.findViewById(R.id.navFooterButton)).getText().toString();
    }

    private static void tapFooterAndYes(Activity main) throws InterruptedException {
        main.findViewById(R.id.navFooterButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run(1000);
    }

    @Test
    public void theFooterOpensTheLoginFormAndTheRightPasswordLogsTheGuestIn() throws Exception {
        // The controller is kept so that MainActivity can be paused and resumed later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        run(500);
        main.findViewById(R.id.navFooterButton).performClick();
        // While logged out, the footer starts LoginActivity for a result.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1, request.requestCode);
        // The log-in screen is built from the started intent, so it carries the same extras.
        LoginActivity activity = login(request.intent);

        // The form's own checks: an empty e-mail, a too short password.
        logIn(activity, "", "secret1");
        // The e-mail is checked on the form itself, and its error is shown on tilEmail.
        assertEquals(activity.getString(R.string.error_email_not_valid), error(activity, R.id.tilEmail));
        logIn(activity, "guest@example.org", "abc");
        // A three-character password fails the form's own length check.
        assertEquals(activity.getString(R.string.error_password_not_valid), error(activity, R.id.tilPassword));
        // The server's answer to a wrong password.
        logIn(activity, "guest@example.org", "wrong12");
        // A request under load may take longer than the second the log-in waits.
        runUntil(() -> shows(activity, "Wrong e-mail or password."));
        assertTrue(shows(activity, "Wrong e-mail or password."));
        // A refused log-in leaves the screen open for another try.
        assertFalse(activity.isFinishing());

        logIn(activity, "guest@example.org", "secret1");
        runUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // The result code that LoginActivity set is passed to MainActivity, and pause then resume
        // makes the drawer reload.
        shadowOf(main).receiveResult(request.intent, shadowOf(activity).getResultCode(), null);
        controller.pause().resume();
        run(500);
        // The drawer greets the account by the first name the server returned, and the footer now
        // offers to log out.
        assertTrue(texts(main.findViewById(R.id.navigationView)).contains("Hi Ana,"));
        assertEquals(main.getString(R.string.log_out), footer(main));
    }

    @Test
    public void aLogInThatCannotReachTheServerGivesTheFormBackWithTheGeneralError() throws Exception {
        LoginActivity activity = loginForm();
        // Stopping the server after the form has opened makes the log-in request fail to connect.
        server.stop();
        logIn(activity, GUEST, "secret1");
        // The button is enabled again after the failure, so the form can be sent again.
        assertTrue(activity.findViewById(R.id.loginButton).isEnabled());
        assertTrue(shows(activity, activity.getString(R.string.error_general)));
    }

    @Test
    public void theLoginFormsObserversGoWithItsViewWhenTheRegisterFormOpens() throws Exception {
        LoginActivity activity = loginForm();
        // Before any navigation, the primary navigation fragment of the nav host is the login
        // form.
        Fragment form = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
        activity.findViewById(R.id.registerLink).performClick();
        run(300);
        // Opening the register form destroys the login form's view, and its view model's loading
        // LiveData must then have no observers left, which holds only if they were bound to the
        // view's lifecycle. ViewModelProvider on the same fragment returns the view model that the
        // fragment already holds.
        assertFalse(new ViewModelProvider(form).get(LoginViewModel.class).getLoading().hasObservers());
    }

    @Test
    public void myOrdersAsksToLogInFirstThenLogsIn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(500);
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.orderListFragment, 0);
        LoginActivity activity = login(shadowOf(main).getNextStartedActivity());
        assertTrue(shows(activity, activity.getString(R.string.login_needed)));

        // On the log-in-first screen this id is that screen's own button, which leads on to the
        // form.
        activity.findViewById(R.id.loginButton).performClick();
        run(300);
        logIn(activity, "lena@example.org", "secret2");
        // A successful log-in finishes the screen, and the account's first name is stored in the
        // preferences.
        assertTrue(activity.isFinishing());
        assertEquals("Lena", new AppPreferences().getUserFirstName());
    }

    @Test
    public void passwordRecoveryShowsTheAnswerForAKnownAndAnUnknownAddressAndRefusesAnInvalidOne() throws Exception {
        LoginActivity activity = loginForm();
        // The known address is answered with the app's own text, the unknown with the server's.
        recover(activity, "guest@example.org");
        assertTrue(shows(activity, activity.getString(R.string.email_correct)));
        recover(activity, "nobody@example.org");
        assertTrue(shows(activity, "No account with the e-mail nobody@example.org."));
        // An address that is not one is refused by the app itself.
        recover(activity, "ana@");
        assertTrue(shows(activity, activity.getString(R.string.email_invalid)));
    }

    /**
     * Opens the recovery dialog, types the address into it and confirms, then gives the request a
     * second.
     */
    private static void recover(Activity activity, String email) throws InterruptedException {
        activity.findViewById(R.id.forgotPassword).performClick();
        run(100);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.email_recovery)).setText(email);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run(1000);
    }

    @Test
    public void aValidFormCreatesTheAccountAndItsButtonFinishesLoggedIn() throws Exception {
        LoginActivity activity = loginForm();
        activity.findViewById(R.id.registerLink).performClick();
        run(300);
        // The birth date is typed day first, with slashes.
        fillRegisterForm(activity, "12/05/1990", "iva@example.org");
        activity.findViewById(R.id.registerButton).performClick();
        run(1000);

        // The server holds the date with dashes, so the app reformats it before sending.
        assertEquals("12-05-1990", server.store.accounts.get("iva@example.org").dateOfBirth);
        // The success panel shows after registering; its continue button finishes with RESULT_OK
        // and the user logged in.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.successInclude).getVisibility());
        activity.findViewById(R.id.continueButton).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(new AppPreferences().isUserLoggedIn());
    }

    @Test
    public void theRegisterFormChecksItsFieldsAndTheServerRefusesATakenAddress() throws Exception {
        LoginActivity activity = loginForm();
        activity.findViewById(R.id.registerLink).performClick();
        run(300);
        // On an empty form the first error reported is the empty name on tilName.
        activity.findViewById(R.id.registerButton).performClick();
        assertEquals(activity.getString(R.string.error_empty_name), error(activity, R.id.tilName));

        // 31 February is not a real date, so the form stops here before any request, and the taken
        // address is not checked yet.
        fillRegisterForm(activity, "31/02/1990", "guest@example.org");
        activity.findViewById(R.id.registerButton).performClick();
        assertEquals(activity.getString(R.string.error_date_not_valid), error(activity, R.id.tilBirthDate));

        // With the birth date emptied the form passes its own checks, so the request goes out and
        // the server refuses the taken address; the success panel stays hidden.
        type(activity, R.id.etBirthDate, "");
        activity.findViewById(R.id.registerButton).performClick();
        run(1000);
        assertTrue(shows(activity, "An account with this e-mail exists."));
        assertEquals(View.GONE, activity.findViewById(R.id.successInclude).getVisibility());
    }

    @Test
    public void theRegisterFormAlsoOpensOnTheWelcomeScreen() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The fragment is added straight into the content view, outside any navigation graph, and
        // only has to inflate its form.
        welcome.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RegisterFragment()).commitNow();
        assertNotNull(welcome.findViewById(R.id.registerButton));
    }

    @Test
    public void thePrivacyLinkOpensTheWebPageAtItsAddress() throws Exception {
        LoginActivity activity = loginForm();
        activity.findViewById(R.id.registerLink).performClick();
        run(300);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        // The web page screen is another issue's; a plain fragment stands in for it here.
        host.getChildFragmentManager().setFragmentFactory(new FragmentFactory() {
            @Override
            public Fragment instantiate(ClassLoader classLoader, String className) {
                // Any other class name falls through to the default factory.
                return className.endsWith(".WebViewFragment") ? new Fragment() : super.instantiate(classLoader, className);
            }
        });
        TextView licence = activity.findViewById(R.id.licenceAgreement);
        // The test relies on the privacy link being the second clickable span in the agreement
        // text.
        ClickableSpan[] links = ((Spanned) licence.getText()).getSpans(0, licence.length(), ClickableSpan.class);
        links[1].onClick(licence);
        run(300);

        NavController navigation = host.getNavController();
        assertEquals(R.id.webViewFragment2, navigation.getCurrentDestination().getId());
        // The web page destination receives its address as the "link" argument.
        assertEquals("https://vendor.example/privacy_en.html", navigation.getCurrentBackStackEntry().getArguments().getString("link"));
    }

    @Test
    public void logOutIsRefusedWhileAnOrderIsInProgressThenLeadsThroughLogoutActivity() throws Exception {
        // The guest's first order on the server starts out unfinished, so the first log-out
        // attempt is refused.
        logInTheGuest();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        run(500);

        tapFooterAndYes(main);
        // A refused log-out starts no activity.
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        // Marking the first order done lets the next attempt through.
        server.store.orders.get(0).status = BackendStore.ORDER_DONE;
        tapFooterAndYes(main);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(2, request.requestCode);
        // LogoutActivity is built from the started intent and finishes by itself once logging out
        // completes.
        LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class, request.intent).setup().get();
        run(1000);
        assertTrue(logout.isFinishing());
        shadowOf(main).receiveResult(request.intent, shadowOf(logout).getResultCode(), null);
        controller.pause().resume();
        run(300);
        // After the result has been passed back, the footer offers to log in again, the preference
        // is cleared and the server holds no sessions.
        assertEquals(main.getString(R.string.log_in), footer(main));
        assertFalse(new AppPreferences().isUserLoggedIn());
        assertTrue(server.store.sessions.isEmpty());
    }
}
