package uno.intersoft.parkplaza.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uno.intersoft.parkplaza.R;

/**
 * Bindings that DataBindingUtil gets from the app's mapper, includes and all.
 */
@RunWith(RobolectricTestRunner.class)
public class MapperBindingTest {

    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    /**
     * The mapper names every binding class, so it joins the build once the view models and models
     * that some of them hold compile; until then these tests have nothing to run against.
     */
    @Before
    public void mapperInBuild() {
        Assume.assumeTrue(classExists("androidx.databinding.DataBinderMapperImpl"));
    }

    @After
    public void stopKoin() {
        GlobalContextKt.stopKoin();
    }

    @Test
    public void countryScreenInflatesWithItsAppBarAndBinds() {
        FragmentCountryListBinding binding = FragmentCountryListBinding.inflate(inflater, null, false);
        boolean[] clicked = {false};
        binding.appBarLayout.setShowMenu(true);
        binding.appBarLayout.setDrawerToggleListener(v -> clicked[0] = true);
        binding.executePendingBindings();

        assertTrue(binding.appBarLayout instanceof CustomToolbarBinding);
        assertSame(binding.contentCountries.countryList.getParent(), binding.contentCountries.swipeRefreshLayout);
        assertEquals(View.VISIBLE, binding.appBarLayout.drawerToggle.getVisibility());
        assertEquals(View.GONE, binding.appBarLayout.navigateUp.getVisibility());
        binding.appBarLayout.drawerToggle.performClick();
        assertTrue(clicked[0]);
    }

    /**
     * The company list holds its app bar as an AppBarBinding2: the mapper's class for custom_toolbar
     * must be one, and the screen's own pass shows both of its buttons.
     */
    @Test
    public void companyScreenGetsTheMapperAppBarWithBothButtons() {
        CompanyListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_company_list, null, false);
        binding.executePendingBindings();

        assertTrue(binding instanceof CompanyListFragmentBinding);
        assertEquals(View.VISIBLE, binding.toolbarInclude.navigateUp.getVisibility());
        assertEquals(View.VISIBLE, binding.toolbarInclude.drawerToggle.getVisibility());
    }

    private static boolean classExists(final String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
