package uno.intersoft.parkplaza.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import org.junit.After;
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

    @After
    public void stopKoin() {
        GlobalContextKt.stopKoin();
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

    /**
     * The service menu sets enabled to "has services": the list shows then, the empty text
     * otherwise.
     */
    @Test
    public void serviceMenuShowsTheListExactlyWhenThereAreServices() {
        ServicesMenuBinding menu = DataBindingUtil.inflate(inflater, R.layout.content_service_menu, null, false);
        menu.setEnabled(true);
        menu.executePendingBindings();
        assertEquals(View.VISIBLE, menu.list.getVisibility());
        assertEquals(View.GONE, menu.emptyText.getVisibility());

        menu.setEnabled(false);
        menu.executePendingBindings();
        assertEquals(View.GONE, menu.list.getVisibility());
        assertEquals(View.VISIBLE, menu.emptyText.getVisibility());
    }
}
