/*
 * Stands in for a missing internal of the mobile-keys SDK: DeviceSupportCheck, the device can open
 * readers at all: it has Bluetooth LE or NFC host card emulation.
 */
package ble.gatt;

import android.content.Context;
import android.content.pm.PackageManager;

public final class DeviceSupportCheck implements CredentialStatusSource {

    private final Context context;

    public DeviceSupportCheck(Context context) {
        this.context = context;
    }

    @Override
    public Status getStatus() {
        PackageManager packages = context.getPackageManager();
        return packages.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
                || packages.hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION) ? Status.SUCCESS : Status.FAILURE;
    }
}
