/*
 * Stands in for a missing internal of the mobile-keys SDK: DeviceHandle, a reader connected to the
 * phone's GATT server, and whether it subscribed to the phone's notifications.
 */
package ble.gatt;

import com.assaabloy.mobilekeys.api.ble.Device;

public final class DeviceHandle extends Device {

    private boolean subscribed;

    public DeviceHandle(String address, String name) {
        super(address, address);
        setName(name);
    }

    public synchronized boolean isSubscribed() {
        return subscribed;
    }

    public synchronized void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }
}
