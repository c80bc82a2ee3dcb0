/*
 * Stand-in for the mobile-keys SDK's HceConnectionCallback (the SDK is in no registry): hands the
 * SDK's HCE session events to the app's listener.
 */
package com.assaabloy.mobilekeys.api.hce;

import android.content.Context;

import ble.gatt.ListenerEventReceiver;

public final class HceConnectionCallback extends ListenerEventReceiver<HceConnectionListener> {

    public HceConnectionCallback(Context context) {
        super(context, HceConnectionEvent.class, (listener, event) -> ((HceConnectionEvent) event).deliverTo(listener));
    }
}
