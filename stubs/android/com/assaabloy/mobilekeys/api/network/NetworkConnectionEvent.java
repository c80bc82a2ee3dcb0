/*
 * Stand-in for the mobile-keys SDK's NetworkConnectionEvent (the SDK is in no registry): a network
 * reader session opened, closed or reported a reader status.
 */
package com.assaabloy.mobilekeys.api.network;

import com.assaabloy.mobilekeys.api.ReaderConnectionEventType;
import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType;

public final class NetworkConnectionEvent {

    public static final Companion Companion = new Companion();

    private final String readerId;
    private final ReaderConnectionEventType type;
    private final ReaderConnectionInfoType infoType;

    private NetworkConnectionEvent(String readerId, ReaderConnectionEventType type, ReaderConnectionInfoType infoType) {
        this.readerId = readerId;
        this.type = type;
        this.infoType = infoType;
    }

    public String getReaderId() {
        return readerId;
    }

    public ReaderConnectionEventType getType() {
        return type;
    }

    public ReaderConnectionInfoType getInfoType() {
        return infoType;
    }

    public static final class Companion {
        private Companion() {
        }

        public NetworkConnectionEvent connectionOpened$mobilekeys_android_sdk_release(String readerId) {
            return new NetworkConnectionEvent(readerId, ReaderConnectionEventType.OPENED, ReaderConnectionInfoType.INFO_NO_INFO);
        }

        public NetworkConnectionEvent connectionClosed$mobilekeys_android_sdk_release(String readerId) {
            return new NetworkConnectionEvent(readerId, ReaderConnectionEventType.CLOSED, ReaderConnectionInfoType.INFO_NO_INFO);
        }

        public NetworkConnectionEvent connectionInfo$mobilekeys_android_sdk_release(String readerId, ReaderConnectionInfoType infoType) {
            return new NetworkConnectionEvent(readerId, ReaderConnectionEventType.INFO, infoType);
        }
    }
}
