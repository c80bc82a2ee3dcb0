/*
 * Stand-in for the mobile-keys SDK's ClosestLockTrigger (the SDK is in no registry): an opening
 * trigger that opens no reader by itself. It keeps the readers in range, tells its listener (on the
 * main thread) when a lock comes near, that is a reader's signal reaches its near threshold, or when
 * the last near one falls below its far threshold or goes out of range; on request it opens the
 * reader with the strongest signal through the scanner it is attached to.
 */
package com.assaabloy.mobilekeys.api.ble;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import ble.gatt.ConnectionSettings2;

public final class ClosestLockTrigger extends OpeningTrigger {

    public interface Callback {
        void onLockProximityChanged(boolean isNear);
    }

    private final Map<String, Reader> inRange = new LinkedHashMap<>();
    private final Set<String> near = new HashSet<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Callback listener;

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    @Override
    protected synchronized OpeningTriggerAction onScanReceived(Context context, Reader reader) {
        boolean wasNear = !near.isEmpty();
        inRange.put(reader.address(), reader);
        ConnectionSettings2 settings = reader.getAdvertisement().getConnectionSettings();
        Integer rssi = reader.getRssiFilter().getFilteredRssi();
        if (rssi != null && rssi >= settings.getRssiNear()) {
            near.add(reader.address());
        } else if (rssi == null || rssi < settings.getRssiFar()) {
            near.remove(reader.address());
        }
        notifyIfChanged(wasNear);
        return null;
    }

    @Override
    public synchronized void noReadersInRange() {
        boolean wasNear = !near.isEmpty();
        inRange.clear();
        near.clear();
        notifyIfChanged(wasNear);
    }

    /** Opens the reader in range with the strongest filtered signal, if there is one. */
    public synchronized void openClosestReader() {
        Reader closest = null;
        int strongest = Integer.MIN_VALUE;
        for (Reader reader : inRange.values()) {
            Integer rssi = reader.getRssiFilter().getFilteredRssi();
            if (rssi != null && rssi > strongest) {
                strongest = rssi;
                closest = reader;
            }
        }
        if (closest != null) {
            requestOpening(closest, OpeningType.PROXIMITY);
        }
    }

    private void notifyIfChanged(boolean wasNear) {
        boolean isNear = !near.isEmpty();
        Callback target = listener;
        if (isNear != wasNear && target != null) {
            mainHandler.post(() -> target.onLockProximityChanged(isNear));
        }
    }
}
