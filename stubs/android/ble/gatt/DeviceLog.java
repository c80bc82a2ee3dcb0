/*
 * Stands in for a missing internal of the mobile-keys SDK: DeviceLog.
 */
package ble.gatt;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DeviceLog {

    private static final Logger LOG = LoggerFactory.getLogger(DeviceLog.class);

    private DeviceLog() {
    }

    public static void logDevice(DeviceHandle device) {
        LOG.debug("device {}", device != null ? device.address() : null);
    }
}
