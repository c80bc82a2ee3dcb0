package ble.gatt;

import android.content.Context;

import com.assaabloy.mobilekeys.api.ApplicationProperty;
import com.assaabloy.mobilekeys.api.MobileKeysCallback;

import java.util.List;
import java.util.Queue;

import n.c0.k_2;
import n.h0.d.l_2;

public final class ReaderSessionFactory implements StatusCheckSessionFactory {
    private final Context context;
    private final ErrorReporter sessionFactoryCallback;

    public ReaderSessionFactory(Context context, ErrorReporter sessionFactoryCallback) {
        l_2.f(context, StringDecoder.decode("", '-', '\u0005'));
        l_2.f(sessionFactoryCallback, StringDecoder.decode("", 'b', '\u0001'));
        this.context = context;
        this.sessionFactoryCallback = sessionFactoryCallback;
    }

    @Override
    public final StatusCheckSession createSession(
            MobileKeysCallback callback,
            ServerSession protocolHandler,
            DeviceContext locationClient,
            ReaderState readerState,
            Queue<QueuedRequest> bleConnectionQueue,
            List<? extends ApplicationProperty> additionalProperties) {

        l_2.f(callback, StringDecoder.decode("", '2', '\u0005'));
        l_2.f(protocolHandler, StringDecoder.decodeExtended("", 'Ô', 'H', '\u0001'));
        l_2.f(locationClient, StringDecoder.decode("", 'b', '\u0003'));
        l_2.f(readerState, StringDecoder.decode("", '+', '\u0003'));
        l_2.f(bleConnectionQueue, StringDecoder.decode("", 'þ', '\u0000'));
        l_2.f(additionalProperties, StringDecoder.decode("", '¹', '\u0003'));

        return new StatusCheckSession(k_2.b(new EndpointCheckStep(readerState)),
                sessionFactoryCallback, callback);
    }

    @Override
    public final StatusCheckSession createDefaultSession() {
        return new StatusCheckSession(k_2.i(new CredentialStatusSource[]{
                new DeviceSupportCheck(context),
                new CredentialStore(context),
                new SettingsCheck(context)
        }), sessionFactoryCallback, null, 4, null);
    }
}
