/*
 * Stands in for a missing internal of the mobile-keys SDK: ConnectionSettings, a reader profile of
 * the phone's peripheral role. ReaderSettings supplies the reader side; the advertiser and GATT
 * server members (BleAdvertiser, GattServerRole) are not part of that profile, and nothing in the
 * checkout supplies them, so here they say so.
 */
package ble.gatt;

import com.assaabloy.mobilekeys.api.ble.OpeningType;

import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Read-only accessors of a reader profile: implementers supply the scan, RSSI, retry and identity
 * values. Each default getter other than notInProfile throws the UnsupportedOperationException
 * that notInProfile builds, so advertiser and GATT-server settings fail at once on any profile
 * that does not override them.
 */
public interface ConnectionSettings {

    int getScanRetryCount();

    String getServiceName();

    String getAdvertisedName();

    boolean isPairingRequired();

    Set<OpeningType> getOpeningTypes();

    long getScanPeriod();

    int getRssiThreshold();

    boolean isEncryptionEnabled();

    int getRssiNear();

    String getSessionTag();

    int getRetryLimit();

    int getRssiFar();

    List<Integer> getReaderIds();

    int getRssiMin();

    int getVersion();

    String getAlias();

    boolean isRelayAllowed();

    String getKeyAlias();

    boolean isBackgroundEnabled();

    int getProtocolVersion();

    String getLabel();

    default UnsupportedOperationException notInProfile() {
        return new UnsupportedOperationException("not part of this reader profile");
    }

    default UUID getDeviceKey() {
        throw notInProfile();
    }

    default String getHexKey() {
        throw notInProfile();
    }

    default String getDeviceName() {
        throw notInProfile();
    }

    default List<Integer> getServiceIds() {
        throw notInProfile();
    }

    default List<Integer> getInstanceIds() {
        throw notInProfile();
    }

    default int getAdvertiseMode() {
        throw notInProfile();
    }

    default int getTxPowerLevel() {
        throw notInProfile();
    }

    default UUID getServiceUuidBase() {
        throw notInProfile();
    }

    default UUID getCharacteristicUuidBase() {
        throw notInProfile();
    }

    default String getDescriptorUuid() {
        throw notInProfile();
    }

    default boolean isEncrypted() {
        throw notInProfile();
    }

    default boolean isLegacyEnabled() {
        throw notInProfile();
    }

    default byte[] getPayloadKey() {
        throw notInProfile();
    }

    default byte[] getPayloadNonce() {
        throw notInProfile();
    }

    default int getManufacturerId() {
        throw notInProfile();
    }

    default int getFlags() {
        throw notInProfile();
    }

    default byte[] getSecret() {
        throw notInProfile();
    }

    default int getCounter() {
        throw notInProfile();
    }

    default int getPeerId() {
        throw notInProfile();
    }

    default int getDeviceType() {
        throw notInProfile();
    }

    default int getProtocol() {
        throw notInProfile();
    }

    default int getBatteryLevel() {
        throw notInProfile();
    }

    default long getRetryDelay() {
        throw notInProfile();
    }
}
