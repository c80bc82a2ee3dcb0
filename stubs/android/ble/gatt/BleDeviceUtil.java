/*
 * Stands in for a missing internal of the mobile-keys SDK: BleDeviceUtil.
 */
package ble.gatt;

public final class BleDeviceUtil {

    private BleDeviceUtil() {
    }

    public static String addressOf(BleDevice device) {
        return device != null ? device.address() : null;
    }
}
