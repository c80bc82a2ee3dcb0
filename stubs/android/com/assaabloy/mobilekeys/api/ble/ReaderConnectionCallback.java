/*
 * Stand-in for the mobile-keys SDK's ReaderConnectionCallback (the SDK is in no registry): hands the
 * SDK's reader connection events to the app's listener.
 */
package com.assaabloy.mobilekeys.api.ble;

import android.content.Context;

import ble.gatt.EventFactory;
import ble.gatt.ListenerEventReceiver;

public final class ReaderConnectionCallback extends ListenerEventReceiver<ReaderConnectionListener> {

    public ReaderConnectionCallback(Context context) {
        super(context, EventFactory.class, (listener, event) -> ((EventFactory) event).deliverTo(listener));
    }
}
