package uno.intersoft.parkplaza.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uno.intersoft.parkplaza.R;

/**
 * Bindings of layouts without includes, built on their inflated views as the mapper builds them.
 */
@RunWith(RobolectricTestRunner.class)
public class PlainBindingTest {

    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @After
    public void stopKoin() {
        GlobalContextKt.stopKoin();
    }

    /**
     * The mobile key screen reads the panel's flag as the Kotlin property isLoading, the other screens
     * call setLoading: both are the one variable.
     */
    @Test
    public void progressPanelIsShownWhileLoading() {
        FragmentProgressBinding progress = new ContentProgressBinding(null, inflater.inflate(R.layout.content_progress, null));
        progress.executePendingBindings();
        assertEquals(View.GONE, progress.getRoot().getVisibility());

        progress.setLoading(true);
        progress.executePendingBindings();
        assertTrue(progress.isLoading());
        assertEquals(View.VISIBLE, progress.getRoot().getVisibility());
    }
}
