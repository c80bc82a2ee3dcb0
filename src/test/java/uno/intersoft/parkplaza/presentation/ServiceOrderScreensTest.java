/*
 * Drives the app's service screens in MainActivity for a logged-in guest and checks each outcome
 * against what the server kept in its store: the orders' items, dates and user, and the chat
 * messages. Each test notes or reads the server's last order, then works a screen by tapping
 * views, swiping pickers or navigating straight to a destination with the arguments
 * ServiceDirections builds, letting the app run after each step. Screens are reached from the
 * country list through tapped texts, or by navigating to the menu, form or predefined-date
 * destination directly.
 */
package uno.intersoft.parkplaza.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import uno.intersoft.parkplaza.R;
import uno.intersoft.parkplaza.domain.usecase.ReservationRepository;
import uno.intersoft.parkplaza.presentation.main.MainActivity;
import uno.intersoft.parkplaza.presentation.main.service_reservation_predefined.ServiceReservationPredefinedFragment;
import uno.intersoft.parkplaza.presentation.main.services.ServiceDirections;

/**
 * A service's menu to the checkout and its success, and both reservations, reached as the service
 * list reaches them, by a logged-in guest, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrderScreensTest extends ScreenTest {

    private MainActivity main;
    /**
     * The tests read its current destination to tell which screen a step ended on.
     */
    private NavController nav;

    @Before
    public void logInAndOpenMain() throws Exception {
        // The log-in comes before the activity is built, so whatever the activity reads of the
        // saved user at creation is already there.
        logInTheGuest();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        nav = Navigation.findNavController(main, R.id.main_nav_fragment);
        // Gives the first screen's calls to the server time to finish before any test step.
        run(1000);
    }

    /** Opens a destination with the arguments that the service list's directions give it. */
    private Fragment open(int destination, Bundle arguments) throws InterruptedException {
        // Navigating straight to the destination skips the catalogue taps; the arguments are the
        // ones the service list would pass.
        nav.navigate(destination, arguments);
        run(1500);
        // The activity's primary navigation fragment is the nav host, and the primary fragment of
        // its child manager is the destination just opened, which callers cast to its screen
        // class.
        return main.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager()
                .getPrimaryNavigationFragment();
    }

    /**
     * Taps by view id anywhere in the activity, with no visibility check, unlike the inherited tap
     * by text; 1.5 s lets the click's navigation and server calls settle.
     */
    private void tap(int id) throws InterruptedException {
        main.findViewById(id).performClick();
        run(1500);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private List<Map<String, Object>> lastOrderItems() {
        // The order stored last sits at index size − 1, so callers use this only after a step that
        // should have placed an order.
        return server.store.orders.get(server.store.orders.size() - 1).items;
    }

    private String lastOrderDate() {
        return server.store.orders.get(server.store.orders.size() - 1).date;
    }

    /** The dinner menu, reached from the catalogue. */
    private void openTheDinnerMenu() throws InterruptedException {
        // Each text must be visible when its turn comes, because the inherited tap searches
        // visible views only and waits 1 s after each click.
        tap(main, "Croatia", "Hotel Adriatic", "Restaurant", "Dinner");
    }

    /** On the dinner menu, 2 fish soups (6.50) and 1 grilled squid (14) picked, then the checkout. */
    private void pickFromTheDinnerMenu() throws InterruptedException {
        RecyclerView menu = main.findViewById(R.id.serviceMenuList);
        assertEquals(3, menu.getAdapter().getItemCount());
        // getChildAt counts attached row views, so children 1 and 2 are adapter rows 1 and 2 only
        // while the list sits at its top with all three rows laid out.
        menu.getChildAt(1).findViewById(R.id.addQuantity).performClick();
        menu.getChildAt(1).findViewById(R.id.addQuantity).performClick();
        menu.getChildAt(1).findViewById(R.id.addQuantity).performClick();
        // Three adds and one subtract leave row 1 at 2, so both buttons are used; row 2 gets 1,
        // giving 2 × 6.50 + 14 = 27.00.
        menu.getChildAt(1).findViewById(R.id.subtractQuantity).performClick();
        menu.getChildAt(2).findViewById(R.id.addQuantity).performClick();
        // Lets the quantity changes settle before the checkout is tapped.
        run(300);
        tap(R.id.checkoutButton);
    }

    @Test
    public void theMenusPicksAreOrderedAtTheCheckoutForTheGuest() throws Exception {
        // Counted before the steps, so the order this test places is found at index orders.
        int orders = server.store.orders.size();
        openTheDinnerMenu();
        pickFromTheDinnerMenu();

        assertEquals(R.id.checkoutFragment, nav.getCurrentDestination().getId());
        // 2 × 6.50 + 1 × 14 = 27.00, the total of the picks.
        assertEquals("27.00", text(R.id.textView23));
        // Name and phone come from the record logInTheGuest saved from the server's log-in answer.
        assertEquals("Ana Horvat", text(R.id.etName));
        assertEquals("+385 1 555 0101", text(R.id.etPhone));
        assertEquals("204", text(R.id.etRoomNumber));
        tap(R.id.buttonConfirm);

        assertEquals(R.id.checkoutSuccessFragment, nav.getCurrentDestination().getId());
        assertEquals(orders + 1, server.store.orders.size());
        assertEquals("guest@example.org", server.store.orders.get(orders).userName);
        // Only rows with a quantity are sent, and List equality also checks that they come in menu
        // order; row 0, never touched, is absent.
        assertEquals(List.of(Map.of("quantity", 2, "name", "Fish soup"), Map.of("quantity", 1, "name", "Grilled squid")),
                lastOrderItems());
        // A confirmed order leaves the cart empty.
        assertTrue(koin(ReservationRepository.class).getCart().isEmpty());
    }

    @Test
    public void nothingPickedOrNoWayToReachTheGuestOrdersNothing() throws Exception {
        int orders = server.store.orders.size();
        openTheDinnerMenu();
        // With nothing picked, the checkout is refused: the screen stays on the menu and a toast
        // explains why.
        tap(R.id.checkoutButton);
        assertEquals(R.id.serviceMenuFragment, nav.getCurrentDestination().getId());
        assertEquals("To continue with the checkout choose at least one item.", ShadowToast.getTextOfLatestToast());

        // Picking what the menu lists leads on; without phone and room the form says so.
        pickFromTheDinnerMenu();
        ((TextView) main.findViewById(R.id.etPhone)).setText("");
        ((TextView) main.findViewById(R.id.etRoomNumber)).setText("");
        // Both fields were cleared after the form was prefilled, so the form must refuse the
        // order.
        tap(R.id.buttonConfirm);
        assertEquals(main.getString(R.string.error_empty_room_phone),
                String.valueOf(((TextInputLayout) main.findViewById(R.id.tilRoomNumber)).getError()));
        // Neither refusal reached the server.
        assertEquals(orders, server.store.orders.size());
    }

    /** Swipes a list to a row; the app's snap listener selects the row it leaves in the middle. */
    private void scroll(int list, int row) throws InterruptedException {
        ((RecyclerView) main.findViewById(list)).smoothScrollToPosition(row);
        // Gives the smooth scroll time to finish and the app's snap listener time to select the
        // row.
        run(1500);
    }

    @Test
    public void aMenuWithoutPricesIsOrderedAsARequestAnsweredInTheChat() throws Exception {
        // Opens the menu with no catalogue taps; this menu's checkout shows no total.
        open(R.id.serviceMenuFragment, ServiceDirections.INSTANCE.toServiceMenu(null, "Housekeeping", 1103).getArguments());
        ((RecyclerView) main.findViewById(R.id.serviceMenuList)).getChildAt(1).findViewById(R.id.addQuantity).performClick();
        tap(R.id.checkoutButton);

        // With no prices, the total line is gone, the header reads fill_up_form and the confirm
        // button reads chat.
        assertEquals(View.GONE, main.findViewById(R.id.textView23).getVisibility());
        assertEquals(main.getString(R.string.fill_up_form), text(R.id.textView24));
        assertEquals(main.getString(R.string.chat), text(R.id.buttonConfirm));
        ((TextView) main.findViewById(R.id.etMessage)).setText("Two, please.");
        tap(R.id.buttonConfirm);
        // The order still carries the picked item, and the typed text arrives as the latest chat
        // message.
        assertEquals(List.of(Map.of("quantity", 1, "name", "Extra towels")), lastOrderItems());
        assertEquals("Two, please.", server.store.messages.get(server.store.messages.size() - 1).text());
    }

    @Test
    public void aFreeSlotIsReservedAtTheDayHourAndMinutePicked() throws Exception {
        // Row 0 of the date list is tomorrow, so swiping to row 1 picks this day.
        String dayAfterTomorrow = LocalDate.now().plusDays(2).toString();
        // 15:30 on the second day, of a service whose days begin in the morning (9) and one whose
        // days begin in the afternoon (13).
        for (long[] service : new long[][] {{5, 6}, {1102, 2}}) {
            // Each pair is a service id and the hour row that reads 15 for that service.
            open(R.id.serviceReservationFragment,
                    ServiceDirections.INSTANCE.toServiceForm(null, "Reservation", service[0]).getArguments());
            scroll(R.id.datePicker, 1);
            // Row 6 from a day that begins at 9 gives 9 + 6 = 15; row 2 from one that begins at 13
            // gives 13 + 2 = 15.
            scroll(R.id.hourPicker, (int) service[1]);
            // Row 6 of the minute list is expected to read 30.
            scroll(R.id.minutePicker, 6);
            tap(R.id.reserveButton);

            assertEquals(R.id.checkoutSuccessFragment, nav.getCurrentDestination().getId());
            assertEquals(dayAfterTomorrow + " 15:30", lastOrderDate());
            // Pops back to the country list, kept on the stack, so the next service's form is
            // opened from the same place.
            nav.popBackStack(R.id.country_list_fragment, false);
        }
    }

    @Test
    public void aPredefinedDateIsReservedAndThenNoLongerOffered() throws Exception {
        // The predefined list's row 1 is expected to be tomorrow at 20:00.
        String tomorrowAtEight = LocalDate.now().plusDays(1) + " 20:00";
        ServiceReservationPredefinedFragment screen = (ServiceReservationPredefinedFragment) open(
                R.id.serviceReservationPredefinedFragment,
                ServiceDirections.INSTANCE.toServiceItems(null, "Wine tasting", 1101).getArguments());
        // Six dates are offered before anything is reserved.
        assertEquals(6, screen.getDateAdapter().getItemCount());
        scroll(R.id.dateTimePicker, 1);
        tap(R.id.reserveButton);

        assertEquals(R.id.checkoutSuccessFragment, nav.getCurrentDestination().getId());
        assertEquals(tomorrowAtEight, lastOrderDate());
        assertEquals(List.of(Map.of("quantity", 1, "name", "Wine tasting")), lastOrderItems());
        // Leaves the success screen so the same destination can be opened afresh.
        nav.popBackStack();
        screen = (ServiceReservationPredefinedFragment) open(R.id.serviceReservationPredefinedFragment,
                ServiceDirections.INSTANCE.toServiceItems(null, "Wine tasting", 1101).getArguments());
        // One date fewer: the date just reserved is no longer offered.
        assertEquals(5, screen.getDateAdapter().getItemCount());
    }

    @Test
    public void aTappedDayIsTheDayReserved() throws Exception {
        open(R.id.serviceReservationFragment, ServiceDirections.INSTANCE.toServiceForm(null, "Reservation", 5).getArguments());
        ((RecyclerView) main.findViewById(R.id.datePicker)).findViewHolderForAdapterPosition(1).itemView.performClick();
        run(1500);
        tap(R.id.reserveButton);
        assertEquals(LocalDate.now().plusDays(2) + " 09:00", lastOrderDate());
    }

    @Test
    public void thePickedDayIsStillMarkedWhenTheFormIsShownAgain() throws Exception {
        open(R.id.serviceReservationFragment, ServiceDirections.INSTANCE.toServiceForm(null, "Reservation", 5).getArguments());
        // No picker is touched, so row 0 of the date list is the one selected.
        tap(R.id.reserveButton);
        nav.popBackStack();
        run(1500);
        // After going back from the success screen, the form rebuilt its list and row 0 must still
        // show as selected.
        assertTrue(((RecyclerView) main.findViewById(R.id.datePicker)).findViewHolderForAdapterPosition(0).itemView.isSelected());
    }
}
