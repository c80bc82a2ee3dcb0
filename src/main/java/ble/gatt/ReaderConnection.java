package ble.gatt;

import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType;
import com.assaabloy.mobilekeys.api.network.NetworkConnectionEvent;
import com.assaabloy.seos.access.apdu.StatusWord;

import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ReaderConnection implements ReaderConnectionInfo {
    private final String readerId;
    private final ReaderConnector channel;
    private final Logger log;

    public ReaderConnection(String readerId, ReaderConnector channel) {
        Intrinsics.checkParameterIsNotNull(readerId, StringDecoder.decodeWithSeed("", '\u00f0', '8', '\0'));
        Intrinsics.checkParameterIsNotNull(channel, StringDecoder.decodeWithSeed("", '\\', '\u00c9', '\u0001'));
        this.readerId = readerId;
        this.channel = channel;
        Logger logger = LoggerFactory.getLogger(ReaderConnection.class);
        if (logger != null) {
            this.log = logger;
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public final NetworkConnectionEvent connectionClosedEvent() {
        return NetworkConnectionEvent.Companion.connectionClosed$mobilekeys_android_sdk_release(getReaderId());
    }

    @Override
    public final NetworkConnectionEvent connectionOpenedEvent() {
        return NetworkConnectionEvent.Companion.connectionOpened$mobilekeys_android_sdk_release(getReaderId());
    }

    @Override
    public final Logger getLog() {
        return this.log;
    }

    @Override
    public final NetworkConnectionEvent connectionInfoEvent(StatusWord statusWord) {
        Intrinsics.checkParameterIsNotNull(statusWord, StringDecoder.decodeWithSeed("", '\u00d9', '$', '\u0001'));
        NetworkConnectionEvent.Companion companion = NetworkConnectionEvent.Companion;
        String readerId = getReaderId();
        ReaderConnectionInfoType fromStatusWord = ReaderConnectionInfoType.fromStatusWord(statusWord);
        Intrinsics.checkExpressionValueIsNotNull(fromStatusWord, StringDecoder.decode("", 'Q', '\u0005'));
        return companion.connectionInfo$mobilekeys_android_sdk_release(readerId, fromStatusWord);
    }

    @Override
    public final ReaderConnector getChannel() {
        return this.channel;
    }

    @Override
    public final String getReaderId() {
        return this.readerId;
    }

    @Override
    public final void applyTo(FragmentSender fragmentSender) {
        Intrinsics.checkParameterIsNotNull(fragmentSender, StringDecoder.decodeWithSeed("", '\u00ec', 'u', '\u0003'));
        fragmentSender.send();
    }
}
