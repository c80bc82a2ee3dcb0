package ble.gatt;

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;
import com.assaabloy.mobilekeys.api.secureelement.AsynchronousUninstallParameters;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnection;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnectionException;
import com.assaabloy.mobilekeys.api.session.ReaderSession;
import com.assaabloy.seos.access.SeosConnection;
import com.assaabloy.seos.access.SeosOfflineScriptExecutor;
import com.assaabloy.seos.access.Session;
import com.assaabloy.seos.access.SessionParameters;
import com.assaabloy.seos.access.apdu.ApduResult;
import com.assaabloy.seos.access.util.SeosConstants;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SeosAccessClient {

    private static final Logger LOG = LoggerFactory.getLogger(SeosAccessClient.class);
    private static final int WAIT_STEP_MS = 20;
    private static final int DEFAULT_WAIT_MS = 2000;

    private final SecureElementConnection connection;
    private final SeosConnection seosConnection;
    private int stepMs = WAIT_STEP_MS;
    private int timeoutMs = DEFAULT_WAIT_MS;

    public SeosAccessClient(SecureElementConnection connection) {
        this.connection = connection;
        this.seosConnection = new SeosConnection(connection);
    }

    public void setWaitTiming(int stepMs, int timeoutMs) {
        this.stepMs = stepMs;
        this.timeoutMs = timeoutMs;
    }

    public ReaderSession createReaderSession(final byte[] readerCertificate,
                                             final boolean alwaysPerformSynchronization) {
        ensureConnected(connection, timeoutMs, stepMs);
        try {
            return new SeosReaderSession(connection, readerCertificate, alwaysPerformSynchronization);
        } catch (IOException e) {
            connection.close();
            throw new SecureElementConnectionException(StringDecoder.decodeA("", 'h', '#', '\u0002'), e);
        }
    }

    public OfflineScriptResult executeOfflineScript(final OfflineScript offlineScript) {
        ensureConnected(connection, timeoutMs, stepMs);
            List<ApduResult> apduResults;
            try {
                connection.select(getAppletAid(), false);
                SeosOfflineScriptExecutor executor = new SeosOfflineScriptExecutor(connection);
                apduResults = executor.execute(offlineScript.getCommands());
            } catch (IOException e) {
                throw new ApiException(InternalErrorCode.SECURE_ELEMENT_ERROR,
                        e, StringDecoder.decodeB("", 'é', '\u0000'));
            } finally {
                connection.close();
            }
            return new OfflineScriptResult(apduResults);
    }

    public byte[] getAppletAid() {
            return SeosConstants.getSeosAppletAid();
    }

    public boolean deleteVault() {
        return connection.removeVault();
    }

    public void ensureConnected(SecureElementConnection connection, int timeoutMs, int stepMs) {
        int timer = timeoutMs;
        do {
            if (tryConnect(connection)) {
                return;
            }
            sleep(stepMs);
            timer -= stepMs;
        } while (timer > 0);
        throw new ApiException(InternalErrorCode.SDK_BUSY,
                StringDecoder.decodeA("", '\u000b', 'W', '\u0001'));
    }

    private boolean tryConnect(SecureElementConnection connection) {
        synchronized (connection) {
            if (!connection.isConnectionOpen()) {
                connection.open();
                return true;
            }
        }
        return false;
    }

    private void sleep(int stepMs) {
        try {
            Method method = Thread.class
                    .getMethod(TextDecoder.decode("", '\u009e', '\u00bb', '\u0003'), long.class);
            try {
                method.invoke(null, (long) stepMs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Session establishSession(final SessionParameters sessionParameters) {
        ensureConnected(connection, timeoutMs, stepMs);
        try {
            connection.select(SeosConstants.getSeosAppletAid(), false);
            return new GuardedSession(connection, seosConnection.establishSession(sessionParameters));
        } catch (IOException e) {
            connection.close();
            throw new SecureElementConnectionException(StringDecoder.decodeB("", 'g', '\u0003'), e);
        }
    }

    public SecureElementConnection.UninstallResult uninstallAsync(final AsynchronousUninstallParameters parameters) {
        SecureElementConnection.UninstallResult result;
        try {
            result = connection.uninstall(parameters);
        } catch (Exception e) {
            result = SecureElementConnection.UninstallResult.FAILED;
        }
        return result;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
