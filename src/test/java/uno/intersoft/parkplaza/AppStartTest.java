/*
 * Robolectric creates App for each test, so its onCreate has already run when the body starts. The
 * test checks what onCreate left behind: the application registered in Koin as the Context,
 * AppPreferences and BookStorage values that a fresh instance reads back, and English as the first
 * resource locale. Koin is stopped after each test so that the next application can start it
 * again.
 */
package uno.intersoft.parkplaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import app.storage.BookStorage;
import kotlin.jvm.internal.Reflection;
import uno.intersoft.parkplaza.data.repository.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void stopKoin() {
        GlobalContextKt.stopKoin();
    }

    @Test
    public void onCreateStartsStorageKoinAndPreferences() {
        App app = (App) RuntimeEnvironment.getApplication();

        // Called from Java, Koin's get takes a KClass plus a null qualifier and null parameters.
        Object context = GlobalContext.get().getKoin().get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        assertSame(app, context);

        AppPreferences preferences = new AppPreferences();
        preferences.setUsername("guest@example.org");
        preferences.setUserLoggedIn(true);
        AppPreferences other = new AppPreferences();
        assertEquals("guest@example.org", other.getUsername());
        assertEquals(true, other.isUserLoggedIn());
        // A room that was never set reads as an empty string.
        assertEquals("", other.getUserRoom());

        BookStorage<String> book = new BookStorage<>();
        // blockingGet waits for the write to finish before the second instance reads.
        book.write("room", "204").blockingGet();
        assertEquals("204", new BookStorage<String>().read("room").blockingGet());

        assertEquals(Locale.ENGLISH.getLanguage(), app.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
