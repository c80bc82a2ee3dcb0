/*
 * Stand-in for the mobile-keys SDK's TapOpeningTrigger (the SDK is in no registry): opens the
 * reader the phone is held against.
 */
package com.assaabloy.mobilekeys.api.ble;

import android.content.Context;

public final class TapOpeningTrigger implements OpeningTrigger {

    private final Context context;

    public TapOpeningTrigger(Context context) {
        this.context = context;
    }
}
