/*
 * Stands in for a missing internal of the mobile-keys SDK: KeysImpl, the MobileKeys implementation.
 * Transactions run one after another on a worker thread and end on the main thread through their
 * callback. The endpoint comes from the TSM, whose setup commands SetupCommandParser reads; the
 * keys' sessions run on the secure element through SeosAccessClient; one lock (CredentialStore2)
 * keeps Bluetooth and NFC openings apart.
 */
package ble.gatt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.assaabloy.mobilekeys.api.ApiConfiguration;
import com.assaabloy.mobilekeys.api.EndpointInfo;
import com.assaabloy.mobilekeys.api.EndpointSetupConfiguration;
import com.assaabloy.mobilekeys.api.MobileKey;
import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.MobileKeysCallback;
import com.assaabloy.mobilekeys.api.MobileKeysException;
import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnection;
import com.assaabloy.mobilekeys.api.session.ReaderSession;
import com.assaabloy.mobilekeys.endpointApi.dto.Personalize;
import com.assaabloy.mobilekeys.endpointApi.dto.SetupCommand;
import com.assaabloy.seos.access.util.SeosConstants;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class KeysImpl implements MobileKeys, ExtendedKeys {

    private final Context context;
    private final DeviceContext device;
    private final ServerSession tsm;
    private final SecureElementConnection secureElement = new SoftSecureElement();
    private final CredentialStore2 credentialStore = new CredentialStore2();
    private final HceSessionState hceSessionState = new HceSessionState(credentialStore);
    private final ErrorReporter errorReporter = new NullListener();
    private final FragmentSender fragmentSender = new FragmentSender(errorReporter);
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public KeysImpl(Context context, ApiConfiguration configuration, ServerSession tsm) {
        this.context = context.getApplicationContext();
        this.device = new DeviceContext(this.context, configuration);
        this.tsm = tsm;
    }

    private void run(MobileKeysCallback callback, Command2 command) {
        worker.execute(() -> {
            CommandResult2 result;
            try {
                result = command.execute();
            } catch (ApiException e) {
                result = new CallbackResult(callback, e);
            } catch (Exception e) {
                result = new CallbackResult(callback, new ApiException(InternalErrorCode.INTERNAL_ERROR, e));
            }
            mainHandler.post(result::deliver);
        });
    }

    @Override
    public void applicationStartup(MobileKeysCallback callback) {
        run(callback, () -> {
            ApiException error = new ReaderSessionFactory(context, errorReporter).createDefaultSession().execute().getError();
            return new CallbackResult(callback, error);
        });
    }

    @Override
    public void endpointSetup(MobileKeysCallback callback, String invitationCode, EndpointSetupConfiguration configuration) {
        run(callback, () -> {
            JsonObject request = new JsonObject();
            request.addProperty("invitationCode", invitationCode);
            ServerResponse response = tsm.requestWithBody("", request.toString(), ServerSession.Method.POST);
            if (!response.isSuccess()) {
                return new CallbackResult(callback, new ApiException(InternalErrorCode.SERVER_COMMUNICATION_FAILED, response.getErrorMessage()));
            }
            SetupCommand command = SetupCommandParser.parseCommand(response.getResponseBody());
            if (!(command instanceof Personalize)) {
                return new CallbackResult(callback, new ApiException(InternalErrorCode.ENDPOINT_ERROR, "no personalization: " + command));
            }
            Personalize personalize = (Personalize) command;
            device.personalize(personalize.getEndpointId(), personalize.getSeosId(), personalize.getDirectDownloadUrl());
            return new CallbackResult(callback);
        });
    }

    @Override
    public void endpointUpdate(MobileKeysCallback callback) {
        run(callback, () -> {
            if (!device.getEndpointInfo().isPersonalized()) {
                return new CallbackResult(callback, new ApiException(InternalErrorCode.ENDPOINT_ERROR, "endpoint not set up"));
            }
            CallbackResult result = (CallbackResult) new PropertyUpdateTask(tsm, callback, device).execute();
            if (result.getError() == null) {
                scheduleReadback();
            }
            return result;
        });
    }

    @Override
    public void unregisterEndpoint(MobileKeysCallback callback) {
        run(callback, () -> {
            device.clear();
            new SeosAccessClient(secureElement).deleteVault();
            return new CallbackResult(callback);
        });
    }

    @Override
    public boolean isEndpointSetupComplete() {
        return device.getEndpointInfo().isPersonalized();
    }

    @Override
    public EndpointInfo getEndpointInfo() {
        return device.getEndpointInfo();
    }

    @Override
    public List<MobileKey> listMobileKeys() {
        return device.getKeys();
    }

    @Override
    public ReaderSession openReaderSession() throws MobileKeysException {
        try {
            return new SeosAccessClient(secureElement).createReaderSession(SeosConstants.getSeosAppletAid(), false);
        } catch (RuntimeException e) {
            throw new MobileKeysException(InternalErrorCode.SECURE_ELEMENT_ERROR, e);
        }
    }

    @Override
    public void scheduleReadback() {
        worker.execute(() -> new ReadbackSync(new MobileKeyContext(secureElement, device)).syncReadbacks());
    }

    public CredentialStore2 getCredentialStore() {
        return credentialStore;
    }

    public HceSessionState getHceSessionState() {
        return hceSessionState;
    }

    @Override
    public ErrorReporter getErrorReporter() {
        return errorReporter;
    }

    public FragmentSender getFragmentSender() {
        return fragmentSender;
    }
}
