/*
 * Exercises App.restartMobileKeys under Robolectric. It checks the SDK singleton it initializes,
 * that the controller and scan configuration survive a second restart, and that a SeosChannel
 * built on its mobile keys connects, disconnects and reconnects.
 */
package com.assaabloy.mobilekeys.api;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ble.gatt.ReaderConnectionImpl;
import ble.gatt.SeosChannel;
import uno.intersoft.parkplaza.App;

@RunWith(RobolectricTestRunner.class)
public class MobileKeysApiTest {

    @After
    public void stopKoin() {
        // Stops Koin after each test so the next test's application can start it afresh.
        GlobalContextKt.stopKoin();
    }

    @Test
    public void restartMobileKeysInitializesTheSdkOnceAndHandsOutReaderConnectionImpl() {
        // Robolectric builds the manifest's application, which the cast requires to be App.
        App app = (App) RuntimeEnvironment.getApplication();

        app.restartMobileKeys();

        assertTrue(MobileKeysApi.getInstance().isInitialized());
        ReaderConnectionController controller = app.getConnectionController();
        assertTrue(controller instanceof ReaderConnectionImpl);
        // The app hands out the same mobile keys object as the SDK singleton.
        assertSame(MobileKeysApi.getInstance().getMobileKeys(), app.getMobileKeys());

        // A second restart keeps the SDK and the scan configuration it was first given.
        app.restartMobileKeys();
        assertSame(controller, app.getConnectionController());
        // The kept controller's scan configuration is the very object the app reports.
        assertSame(controller.getScanConfiguration(), app.getScanConfiguration());
    }

    @Test
    public void aSeosChannelIsConnectedWhileItsSessionIsOpenAndConnectsAgainAfterDisconnect() {
        App app = (App) RuntimeEnvironment.getApplication();
        app.restartMobileKeys();
        SeosChannel channel = new SeosChannel(app.getMobileKeys());

        channel.connect();
        assertTrue(channel.isConnected());
        channel.disconnect();
        assertFalse(channel.isConnected());
        channel.connect();
        assertTrue(channel.isConnected());
    }
}
