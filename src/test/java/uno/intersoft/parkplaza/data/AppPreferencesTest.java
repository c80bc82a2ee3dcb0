/*
 * Each test writes through one AppPreferences and reads through a new one, so a value only passes
 * if it is kept in shared storage rather than in the instance. The first test pairs setters and
 * getters that differ in name, such as setCurrentScreen with getVisibleFragment and setUsername
 * with getUserId; the second covers the token and the active order ids next to an older integer
 * preference.
 */
package uno.intersoft.parkplaza.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.RobolectricTestRunner;

import uno.intersoft.parkplaza.data.repository.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    @After
    public void stopKoin() {
        // Robolectric starts the application, and with it Koin, for each test, so Koin has to be
        // stopped each time.
        GlobalContextKt.stopKoin();
    }

    @Test
    public void membersCalledUnderAnotherNameShareTheStoredValue() {
        AppPreferences writer = new AppPreferences();
        writer.setCurrentScreen("orderListFragment");
        writer.setHasNewNotification(true);
        writer.setUsername("guest@example.org");
        writer.setArrivalDateSent(true);

        AppPreferences reader = new AppPreferences();
        assertEquals("orderListFragment", reader.getVisibleFragment());
        // Read twice, to show that reading does not clear the value.
        assertEquals("orderListFragment", reader.getVisibleFragment());
        assertTrue(reader.isNotificationIconVisible());
        assertEquals("guest@example.org", reader.getUserId());
        assertTrue(reader.isArrivalDateSent());
        // A flag that was never written reads false.
        assertFalse(reader.isArrivalDontShowButtonClicked());
    }

    @Test
    public void theNewPreferencesKeepTheirOwnValues() {
        AppPreferences writer = new AppPreferences();
        // When unset, the order ids read as an empty string, not null.
        assertEquals("", writer.getActiveOrderIds());
        writer.setAccessToken("t-1");
        writer.setActiveOrderIds("5,9,");
        // The last of the older preferences keeps its value beside them.
        writer.setWasDenyLocationClicked(2);

        AppPreferences reader = new AppPreferences();
        // Written through setAccessToken, read back through getToken.
        assertEquals("t-1", reader.getToken());
        assertEquals("5,9,", reader.getActiveOrderIds());
        assertEquals(2, reader.getWasDenyLocationClicked());
    }
}
