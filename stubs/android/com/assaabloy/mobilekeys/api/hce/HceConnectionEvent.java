/*
 * Stand-in for the mobile-keys SDK's HceConnectionEvent (the SDK is in no registry): an HCE session
 * opened, closed (with Android's deactivation reason) or reported a reader status.
 */
package com.assaabloy.mobilekeys.api.hce;

import com.assaabloy.mobilekeys.api.ReaderConnectionEventType;
import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType;

import ble.gatt.HceReader;

public final class HceConnectionEvent {

    private final HceReader reader;
    private final ReaderConnectionEventType type;
    private final int reason;
    private final ReaderConnectionInfoType infoType;

    public HceConnectionEvent(HceReader reader, ReaderConnectionEventType type, int reason, ReaderConnectionInfoType infoType) {
        this.reader = reader;
        this.type = type;
        this.reason = reason;
        this.infoType = infoType;
    }

    public HceReader getReader() {
        return reader;
    }

    void deliverTo(HceConnectionListener listener) {
        switch (type) {
            case OPENED:
                listener.onHceSessionOpened();
                break;
            case CLOSED:
                listener.onHceSessionClosed(reason);
                break;
            default:
                listener.onHceSessionInfo(infoType);
        }
    }
}
