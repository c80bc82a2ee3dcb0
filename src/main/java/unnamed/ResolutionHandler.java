package unnamed;

import android.content.IntentSender;

import com.adria.bleunlock.LockManagerActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.k_2;

public class ResolutionHandler implements k_2<com.google.android.gms.location.c> {

    public final LockManagerActivity activity;

    public ResolutionHandler(LockManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.google.android.gms.location.c result) {
        final Status status = result.n();
        result.z();
        // Only status code 6 is acted on; every other code is ignored.
        switch (status.z()) {
            case 6:
                try {
                    // The activity and request code 1000 go to status.D. If sending fails, the
                    // exception is dropped and nothing else happens.
                    status.D(activity, 1000);
                } catch (IntentSender.SendIntentException ignored) {
                }
                break;
        }
    }
}
