/*
 * Robolectric tests for the session, reader-link, advertising and scan classes of ble.gatt. fake
 * builds dynamic proxies whose calls are answered by a lambda. advertiser() builds a BleAdvertiser
 * whose handler records delayed runnables in pending, so a test can count scheduled ticks without
 * running them. JUnit makes a new instance per test method, so pending starts empty in each test.
 */
package ble.gatt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;

import com.assaabloy.mobilekeys.api.ble.BleScanService;
import com.assaabloy.mobilekeys.api.network.NetworkParameters;
import com.assaabloy.mobilekeys.api.secureelement.AsynchronousUninstallParameters;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnection;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnectionException;
import com.assaabloy.seos.access.SeosConnection;
import com.assaabloy.seos.access.Session;
import com.assaabloy.seos.access.SessionParameters;
import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SeosLinkTest {

    /**
     * Holds runnables the fake handler was asked to post and not yet asked to remove; no test runs
     * them.
     */
    private final List<Runnable> pending = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, InvocationHandler answers) {
        // Every call on the returned object goes to answers with its method and arguments. The
        // unchecked cast holds because the proxy implements type.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, answers);
    }

    /** A secure element whose link drops at the first command. */
    private static final class DroppingElement implements SecureElementConnection {
        boolean open;

        public void open() { open = true; }
        public void close() { open = false; }
        public boolean isConnectionOpen() { return open; }
        /**
         * Both link commands throw, so any session setup on this element fails at its first
         * exchange.
         */
        public ApduResult select(byte[] aid, boolean next) throws IOException { throw new IOException("link lost"); }
        public ApduResult transmit(ApduCommand command) throws IOException { throw new IOException("link lost"); }
        public boolean removeVault() { return false; }
        public UninstallResult uninstall(AsynchronousUninstallParameters parameters) { return UninstallResult.FAILED; }
    }

    /** An advertiser with a legacy frame; its timer's pending ticks are in `pending`. */
    private BleAdvertiser advertiser() {
        Context app = RuntimeEnvironment.getApplication();
        // Every system service lookup is answered with the Bluetooth service, whatever name was
        // asked for.
        Context context = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                return super.getSystemService(Context.BLUETOOTH_SERVICE);
            }
        };
        GattHandler handler = fake(GattHandler.class, (proxy, method, args) -> {
            // postDelayed records its runnable and removeCallbacks drops it, so pending mirrors
            // what is scheduled.
            if (method.getName().equals("postDelayed")) pending.add((Runnable) args[0]);
            if (method.getName().equals("removeCallbacks")) pending.remove(args[0]);
            return null;
        });
        ConnectionSettings settings = fake(ConnectionSettings.class, (proxy, method, args) -> {
            Class<?> type = method.getReturnType();
            // Answers by return type: a fixed UUID, a fixed string, a one-element list, 0, true,
            // or a new 16-byte array for anything else.
            return type == UUID.class ? new UUID(1L, 2L) : type == String.class ? "0102030405" : type == List.class
                    ? Collections.singletonList(1) : type == int.class ? 0 : type == boolean.class ? (Object) true : new byte[16];
        });
        return new BleAdvertiser(context, handler, settings, fake(ConnectionOptions.class, (proxy, method, args) -> null));
    }

    @Test
    public void anEnabledEndpointWithAKeyAliasPassesTheCheck() {
        // getKeyAlias returns "key", and every other state query returns true.
        ReaderState state = fake(ReaderState.class, (proxy, method, args) -> method.getName().equals("getKeyAlias") ? "key" : true);
        assertEquals(CredentialStatusSource.Status.SUCCESS, new EndpointCheckStep(state).getStatus());
    }

    @Test
    public void closingASessionThatEndedOnItsOwnClosesTheSecureElement() throws IOException {
        SoftSecureElement element = new SoftSecureElement();
        element.open();
        Session seos = new SeosConnection(element).establishSession(new SessionParameters());
        GuardedSession session = new GuardedSession(element, seos);
        // The SEOS session is closed first, as if it ended by itself, before the guarded session
        // closes.
        seos.close();
        session.close();
        // The guarded session must still close the secure element it was given.
        assertFalse(element.isConnectionOpen());
    }

    @Test
    public void aLinkThatDropsDuringSelectionLeavesTheSecureElementFreeForTheNextCall() {
        DroppingElement element = new DroppingElement();
        SeosAccessClient client = new SeosAccessClient(element);
        // The dropped link surfaces as SecureElementConnectionException, and afterwards the
        // element must be closed again.
        assertThrows(SecureElementConnectionException.class, () -> client.createReaderSession(new byte[0], false));
        assertFalse(element.open);
        assertThrows(SecureElementConnectionException.class, () -> client.establishSession(new SessionParameters()));
        assertFalse(element.open);
    }

    @Test
    public void aNetworkReaderAddressWithAPathConnectsToItsHost() throws Exception {
        try (ServerSocket reader = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The address carries a path, which must not keep the host and port from being used.
            Uri uri = Uri.parse("seos://127.0.0.1:" + reader.getLocalPort() + "/reader");
            new SocketSeosResource(new NetworkParameters(1000, 1000), uri, 16).open();
            // accept returns the connection that open made. Had open connected elsewhere, accept
            // would block.
            reader.accept().close();
        }
    }

    @Test
    public void theLegacyFrameIsTheTwentyThreeBytesOfItsLayout() {
        advertiser().shouldRetry();
        byte[] frame = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser())
                .getLastAdvertisingData().getManufacturerSpecificData().get(76);
        // The manufacturer-specific data under id 76 must be exactly 23 bytes long.
        assertEquals(23, frame.length);
    }

    @Test
    public void theAdvertisingTimeoutRunsWhileAdvertisingAndStopsWithIt() {
        BleAdvertiser advertiser = advertiser();
        advertiser.shouldRetry();
        // Starting to advertise schedules exactly one delayed runnable, the timeout, which doWork
        // must remove.
        assertEquals(1, pending.size());
        advertiser.doWork();
        assertEquals(0, pending.size());
    }

    @Test
    public void aScanServiceStoppedForWantOfPermissionCanStartItsScanLater() {
        // Runs the scan service through create, one start command with start id 1, and destroy.
        Robolectric.buildService(BleScanService.class).create().startCommand(0, 1).destroy();
        // After destroy, the shared started flag must read false.
        assertFalse(ScanService.getServiceStarted().get());
    }
}
