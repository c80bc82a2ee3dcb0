/*
 * Drives ResolutionHandler.onResult with location settings results that carry a pending intent,
 * then reads the activity's shadow to see whether a resolution request was started.
 */
package com.adria.bleunlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The location settings check's answer: only a status that needs the user's resolution starts it,
 * for request 1000.
 */
@RunWith(RobolectricTestRunner.class)
public class ResolutionHandlerTest {

    /**
     * A fully set-up activity that every handler built in a test shares.
     */
    private final LockManagerActivity activity = Robolectric.buildActivity(LockManagerActivity.class).setup().get();
    /**
     * The pending intent each status carries as its resolution.
     */
    private final PendingIntent settings = PendingIntent.getActivity(activity, 0, new Intent("android.settings.LOCATION_SOURCE_SETTINGS"),
            PendingIntent.FLAG_IMMUTABLE);

    @After
    public void stop() {
        // Clears the global Koin context after each test so the next test begins without one.
        GlobalContextKt.stopKoin();
    }

    private void answer(int statusCode) {
        // A new handler is built per call. Every location settings state is true, and only the
        // status code differs.
        new ResolutionHandler(activity).onResult(new LocationSettingsResult(new Status(statusCode, null, settings),
                new LocationSettingsStates(true, true, true, true, true, true)));
    }

    @Test
    public void aStatusThatNeedsResolutionStartsIt() {
        answer(CommonStatusCodes.RESOLUTION_REQUIRED);
        // The shadow records the last intent sender started for a result, and its request code
        // must be 1000.
        assertEquals(1000, shadowOf(activity).getLastIntentSenderRequest().requestCode);
    }

    @Test
    public void otherStatusesStartNothing() {
        answer(CommonStatusCodes.SUCCESS);
        answer(8); // LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE
        // Neither call started an intent sender, so none is recorded.
        assertNull(shadowOf(activity).getLastIntentSenderRequest());
    }
}
