/*
 * Stands in for a missing internal of the mobile-keys SDK: AdvertisementInfo, what a reader's
 * advertisement says: its service UUID, connection settings, name and transmit power.
 */
package ble.gatt;

import java.util.UUID;

public final class AdvertisementInfo {

    private final UUID identifier;
    private final ConnectionSettings2 connectionSettings;
    private final String deviceName;
    private final Integer txPower;

    public AdvertisementInfo(UUID identifier, ConnectionSettings2 connectionSettings, String deviceName, Integer txPower) {
        this.identifier = identifier;
        this.connectionSettings = connectionSettings;
        this.deviceName = deviceName;
        this.txPower = txPower;
    }

    public UUID getIdentifier() {
        return identifier;
    }

    public ConnectionSettings2 getConnectionSettings() {
        return connectionSettings;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public Integer getTxPower() {
        return txPower;
    }
}
