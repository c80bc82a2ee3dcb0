package ble.gatt;

import android.content.Context;

import com.assaabloy.mobilekeys.api.ApplicationProperty;
import com.assaabloy.mobilekeys.api.MobileKeysCallback;

import java.util.List;
import java.util.Queue;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ReaderSessionFactory implements StatusCheckSessionFactory {
    private final Context context;
    private final ErrorReporter sessionFactoryCallback;

    public ReaderSessionFactory(Context context, ErrorReporter sessionFactoryCallback) {
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode("", '-', '\u0005'));
        Intrinsics.checkParameterIsNotNull(sessionFactoryCallback, StringDecoder.decode("", 'b', '\u0001'));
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

        Intrinsics.checkParameterIsNotNull(callback, StringDecoder.decode("", '2', '\u0005'));
        Intrinsics.checkParameterIsNotNull(protocolHandler, StringDecoder.decodeExtended("", 'Ô', 'H', '\u0001'));
        Intrinsics.checkParameterIsNotNull(locationClient, StringDecoder.decode("", 'b', '\u0003'));
        Intrinsics.checkParameterIsNotNull(readerState, StringDecoder.decode("", '+', '\u0003'));
        Intrinsics.checkParameterIsNotNull(bleConnectionQueue, StringDecoder.decode("", 'þ', '\u0000'));
        Intrinsics.checkParameterIsNotNull(additionalProperties, StringDecoder.decode("", '¹', '\u0003'));

        return new StatusCheckSession(CollectionsKt.listOf(new EndpointCheckStep(readerState)),
                sessionFactoryCallback, callback);
    }

    @Override
    public final StatusCheckSession createDefaultSession() {
        return new StatusCheckSession(CollectionsKt.listOf(new CredentialStatusSource[]{
                new DeviceSupportCheck(context),
                new CredentialStore(context),
                new SettingsCheck(context)
        }), sessionFactoryCallback, null, 4, null);
    }
}
