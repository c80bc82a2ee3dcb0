package ble.gatt;

import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType;
import com.assaabloy.mobilekeys.api.network.NetworkConnectionEvent;
import com.assaabloy.seos.access.apdu.StatusWord;

import n.h0.d.l_2;

import q.g.b;
import q.g.c;

public final class ReaderConnection implements ReaderConnectionInfo {
    private final String readerId;
    private final Channel channel;
    private final b log;

    public ReaderConnection(String readerId, Channel channel) {
        l_2.f(readerId, StringDecoder.decodeWithSeed("", '\u00f0', '8', '\0'));
        l_2.f(channel, StringDecoder.decodeWithSeed("", '\\', '\u00c9', '\u0001'));
        this.readerId = readerId;
        this.channel = channel;
        b logger = c.i(ReaderConnection.class);
        if (logger != null) {
            this.log = logger;
            return;
        }
        l_2.n();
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
    public final b getLog() {
        return this.log;
    }

    @Override
    public final NetworkConnectionEvent connectionInfoEvent(StatusWord statusWord) {
        l_2.f(statusWord, StringDecoder.decodeWithSeed("", '\u00d9', '$', '\u0001'));
        NetworkConnectionEvent.Companion companion = NetworkConnectionEvent.Companion;
        String readerId = getReaderId();
        ReaderConnectionInfoType fromStatusWord = ReaderConnectionInfoType.fromStatusWord(statusWord);
        l_2.b(fromStatusWord, StringDecoder.decode("", 'Q', '\u0005'));
        return companion.connectionInfo$mobilekeys_android_sdk_release(readerId, fromStatusWord);
    }

    @Override
    public final Channel getChannel() {
        return this.channel;
    }

    @Override
    public final String getReaderId() {
        return this.readerId;
    }

    @Override
    public final void applyTo(FragmentSender fragmentSender) {
        l_2.f(fragmentSender, StringDecoder.decodeWithSeed("", '\u00ec', 'u', '\u0003'));
        fragmentSender.send();
    }
}
