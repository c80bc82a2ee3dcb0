/*
 * Opens MainActivity before each test on a tall 360 by 1200 dp screen, taps through lists by their
 * texts with ScreenTest's tap, and checks the visible texts under given views. screen finds the
 * fragment now shown in the main nav host. navigationOf swaps that screen's navigation observer
 * for one that records each NavDirections, so the screen stays in place, and destinationOf
 * resolves a recorded action against the screen that is still shown. Tests that check navigation
 * call navigationOf before the taps they check.
 */
package uno.intersoft.parkplaza.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import uno.intersoft.parkplaza.R;
import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.presentation.main.MainActivity;
import uno.intersoft.parkplaza.presentation.main.services.ServiceViewModel;
import uno.intersoft.presentation.base.BaseFragment;
import uno.intersoft.presentation.base.BaseViewModel;
import uno.intersoft.presentation.image_slider.ImageSlider;

/**
 * From a country to its companies, a company's categories, a category's services and a service's
 * details, against the backend stand-in's sample data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class CatalogScreensTest extends ScreenTest {

    private MainActivity main;

    @Before
    public void openMain() throws Exception {
        // A second lets the first screen load its list before any tap.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(1000);
    }

    private List<String> texts(int id) {
        // Only visible texts count, so hidden views under the same parent stay out of the lists.
        return visibleTexts(main.findViewById(id));
    }

    private BaseFragment screen() {
        // The nav host's primary navigation fragment is the screen now shown; the cast assumes
        // that it extends BaseFragment.
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.main_nav_fragment);
        return (BaseFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Takes the screen's navigation over, so that screens of other issues are not opened. */
    private List<NavDirections> navigationOf(BaseViewModel viewModel) {
        List<NavDirections> asked = new ArrayList<>();
        // Removing the screen's own observers stops it from navigating, and observeForever keeps
        // recording whatever the lifecycle state.
        viewModel.getNavigationCommands().removeObservers(screen().getViewLifecycleOwner());
        viewModel.getNavigationCommands().observeForever(asked::add);
        return asked;
    }

    /** The destination that the current screen's action leads to. */
    private int destinationOf(NavDirections directions) {
        NavController navController = NavHostFragment.findNavController(screen());
        // The action is looked up on the current destination, so this must run while the screen
        // that asked is still shown, which holds because its navigation is intercepted.
        return navController.getCurrentDestination().getAction(directions.getActionId()).getDestinationId();
    }

    @Test
    public void aCountryOpensItsCompanies() throws Exception {
        tap(main, "Croatia");

        // The first text is the country's own heading, followed by its companies in the server's
        // order.
        assertEquals(List.of("Croatia", "Hotel Adriatic", "Camp Pine Bay"), texts(R.id.contentInclude));
    }

    @Test
    public void aCompanyOpensItsHeaderCategoriesAndFooter() throws Exception {
        tap(main, "Croatia", "Hotel Adriatic");

        assertTrue(texts(R.id.appBarLayout).contains("Hotel Adriatic"));
        assertTrue(texts(R.id.contentCategories).contains("A seaside hotel in the old town."));
        assertEquals(List.of("Restaurant", "Wellness", "Activities"), texts(R.id.categoriesList));
        assertEquals(List.of("Excursions", "Transfers"), texts(R.id.categoryFooterList));
    }

    @Test
    public void theMobileKeyBannerFollowsTheFlagAndTheLogInState() throws Exception {
        tap(main, "Croatia", "Camp Pine Bay");
        // The second company in the sample data has no mobile key, so the banner is gone.
        assertEquals(View.GONE, main.findViewById(R.id.mobile_constraint_layout).getVisibility());

        // Goes back to the company list to open the first company instead.
        main.onBackPressed();
        run(500);
        tap(main, "Hotel Adriatic");
        View banner = main.findViewById(R.id.mobile_constraint_layout);
        assertEquals(View.VISIBLE, banner.getVisibility());
        List<NavDirections> asked = navigationOf(screen().getBaseViewModel());
        // The first click is made while logged out and the second after the preference says logged
        // in; each records one direction.
        banner.performClick();
        run(200);
        new AppPreferences().setUserLoggedIn(true);
        banner.performClick();
        run(200);
        // When logged out the banner leads to the log-in screen, and when logged in to the startup
        // screen.
        assertEquals(R.id.loginActivity, destinationOf(asked.get(0)));
        assertEquals(R.id.startupFragment, destinationOf(asked.get(1)));
    }

    @Test
    public void aCategoryOpensItsServicesUnderItsFilter() throws Exception {
        tap(main, "Croatia", "Hotel Adriatic", "Activities");

        // The server's "Town website" is of another category name, which the filter leaves out.
        assertEquals(List.of("Activities", "Hotel activities", "Kids club", "Bike rental", "Tennis court",
                "Activity guide", "Private yoga", "Sunset cruise"), texts(R.id.servicesList));
        ((ServiceViewModel) screen().getBaseViewModel()).setFilter("Town");
        run(500);
        assertEquals(List.of("Activities", "Hotel activities", "Town website"), texts(R.id.servicesList));
    }

    @Test
    public void servicesRestoredBeforeTheCategoriesWereLoadedStillShow() throws Exception {
        // These arguments open the category's services straight from the first screen, before the
        // company's categories have been loaded.
        Bundle activities = new Bundle();
        activities.putString("countryName", "Croatia");
        activities.putLong("companyId", 1);
        activities.putLong("categoryId", 7);
        NavHostFragment.findNavController(screen()).navigate(R.id.serviceListFragment, activities);
        // The longer run gives both the categories and the services time to load.
        run(1500);
        assertTrue(texts(R.id.servicesList).contains("Private yoga"));
    }

    @Test
    public void theServiceTypePicksTheDestination() throws Exception {
        tap(main, "Croatia", "Hotel Adriatic", "Activities");
        ServiceViewModel services = (ServiceViewModel) screen().getBaseViewModel();
        List<NavDirections> asked = navigationOf(services);
        // The filter is switched to reach the one service it otherwise hides, then switched back
        // for the rest.
        services.setFilter("Town");
        run(500);
        tap(main, "Town website");
        services.setFilter("Activities");
        run(500);
        // Each tap records one direction and, because navigation is intercepted, leaves the list
        // on screen for the next tap.
        tap(main, "Kids club", "Bike rental", "Tennis court", "Activity guide", "Private yoga", "Sunset cruise");

        // Each destination's arguments carry what its screen loads: the service's id, or its address.
        Object[][] expected = {
                {R.id.webViewFragment2, "link", "https://example.org/town"},
                {R.id.serviceMenuFragment, "filter", 10L},
                {R.id.serviceMenuFragment, "filter", 11L},
                {R.id.serviceReservationPredefinedFragment, "date", 12L},
                {R.id.pdfViewFragment, "pdfURL", server.baseUrl() + "documents/house-rules.pdf"},
                {R.id.serviceReservationFragment, "id", 15L},
                {R.id.serviceDetailsFragment, "sectionId", 16L}};
        // There is exactly one direction per tapped service, in tap order.
        assertEquals(expected.length, asked.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], destinationOf(asked.get(i)));
            // Column 1 holds the argument's name and column 2 its value; ids are written as long
            // literals because the boxed Long in the arguments only equals another Long.
            assertEquals(expected[i][2], asked.get(i).getArguments().get((String) expected[i][1]));
        }
    }

    @Test
    public void serviceDetailsShowThePicturesAndTheDescription() throws Exception {
        tap(main, "Croatia", "Hotel Adriatic", "Activities", "Sunset cruise");

        assertTrue(texts(R.id.contentServiceDetails).contains("Sunset cruise"));
        ImageSlider slider = main.findViewById(R.id.imageSlider);
        // The slider's first child is its ViewPager, whose adapter holds one page per picture.
        assertEquals(2, ((ViewPager) slider.getChildAt(0)).getAdapter().getCount());
        WebView page = main.findViewById(R.id.webView);
        // The description reaches the web view as HTML data.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<p>Two hours on the sea.</p>"));
    }
}
