/*
 * Receives a location settings result and, only when its status code is 6, asks the status to
 * start its resolution from the held activity with request code 1000; any other status code passes
 * through the switch with no action.
 */
package com.adria.bleunlock;

import android.content.IntentSender;

import com.adria.bleunlock.LockManagerActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.ResultCallback;

public class ResolutionHandler implements ResultCallback<com.google.android.gms.location.LocationSettingsResult> {

    /**
     * The outcome of a started resolution comes back to this activity's onActivityResult under
     * request code 1000.
     */
    public final LockManagerActivity activity;

    public ResolutionHandler(LockManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(com.google.android.gms.location.LocationSettingsResult result) {
        final Status status = result.getStatus();
        result.getLocationSettingsStates();
        switch (status.getStatusCode()) {
            case 6:
                try {
                    // The activity and request code 1000 start its resolution. If sending fails, the
                    // exception is dropped and nothing else happens.
                    status.startResolutionForResult(activity, 1000);
                } catch (IntentSender.SendIntentException ignored) {
                }
                break;
        }
    }
}
