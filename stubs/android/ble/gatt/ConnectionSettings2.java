/*
 * Stands in for a missing internal of the mobile-keys SDK: ConnectionSettings2, the connection
 * settings a reader advertises in its manufacturer data (its RSSI thresholds for opening, its
 * flags, its network address, the opening types it supports), and the UUID and payload helpers
 * of the phone's own advertising. The layout of the SDK's manufacturer data is not in the
 * checkout; this stand-in reads, after the company id: type, then the near, far, threshold and
 * minimum RSSI as signed bytes, then a flag byte (bit 0 enabled, bit 1 encrypted, bit 2 legacy,
 * bit 3 enhanced tap), then the payload. Shorter data keeps the given defaults.
 */
package ble.gatt;

import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.seos.access.crypto.SymmetricKeyPair;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;
import java.util.UUID;

public final class ConnectionSettings2 {

    private final byte type;
    private final int rssiNear;
    private final int rssiFar;
    private final int rssiThreshold;
    private final int rssiMin;
    private final boolean enabled;
    private final boolean encrypted;
    private final boolean legacy;
    private final byte[] payload;
    private final String networkAddress;
    private final Set<OpeningType> openingTypes;

    public ConnectionSettings2(byte type, int rssiNear, int rssiFar, int rssiThreshold, int rssiMin, boolean enabled,
                               boolean encrypted, boolean legacy, byte[] payload, String networkAddress, Set<OpeningType> openingTypes) {
        this.type = type;
        this.rssiNear = rssiNear;
        this.rssiFar = rssiFar;
        this.rssiThreshold = rssiThreshold;
        this.rssiMin = rssiMin;
        this.enabled = enabled;
        this.encrypted = encrypted;
        this.legacy = legacy;
        this.payload = payload != null ? payload : new byte[0];
        this.networkAddress = networkAddress;
        this.openingTypes = openingTypes != null ? openingTypes : Collections.<OpeningType>emptySet();
    }

    public static ConnectionSettings2 parse(ByteBuffer buffer, short manufacturerId, ConnectionSettings2 defaults) {
        if (buffer.remaining() < 6) {
            byte[] rest = new byte[buffer.remaining()];
            buffer.get(rest);
            return new ConnectionSettings2(defaults.type, defaults.rssiNear, defaults.rssiFar, defaults.rssiThreshold, defaults.rssiMin,
                    defaults.enabled, defaults.encrypted, defaults.legacy, rest, defaults.networkAddress, defaults.openingTypes);
        }
        byte type = buffer.get();
        int near = buffer.get();
        int far = buffer.get();
        int threshold = buffer.get();
        int min = buffer.get();
        int flags = buffer.get();
        byte[] rest = new byte[buffer.remaining()];
        buffer.get(rest);
        Set<OpeningType> types = EnumSet.of(OpeningType.PROXIMITY);
        if ((flags & 8) != 0) {
            types.add(OpeningType.PROXIMITY_ENHANCED);
        }
        return new ConnectionSettings2(type, near, far, threshold, min, (flags & 1) != 0, (flags & 2) != 0, (flags & 4) != 0,
                rest, defaults.networkAddress, types);
    }

    public byte getType() {
        return type;
    }

    public int getRssiNear() {
        return rssiNear;
    }

    public int getRssiFar() {
        return rssiFar;
    }

    public int getRssiThreshold() {
        return rssiThreshold;
    }

    public int getRssiMin() {
        return rssiMin;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public boolean isLegacy() {
        return legacy;
    }

    public byte[] getPayload() {
        return payload.clone();
    }

    public String networkAddress() {
        return networkAddress;
    }

    public Set<OpeningType> getOpeningTypes() {
        return openingTypes;
    }

    /** A UUID of the family `base` for one instance: the instance number goes into the top 32 bits. */
    public static UUID serviceUuidFor(UUID base, int instanceId) {
        return new UUID(base.getMostSignificantBits() + ((long) instanceId << 32), base.getLeastSignificantBits());
    }

    public static UUID characteristicUuidFor(UUID base, int instanceId) {
        return serviceUuidFor(base, instanceId);
    }

    /** The iBeacon-style UUID of the legacy frame: the device key's family for the service. */
    public static UUID legacyUuid(UUID deviceKey, int serviceId) {
        return serviceUuidFor(deviceKey, serviceId);
    }

    /** An unencrypted advertisement's proof of the key: the nonce and its truncated CMAC under the key. */
    public static byte[] nonceBytes(byte[] payloadKey, byte[] payloadNonce) {
        byte[] mac = new SymmetricKeyPair(payloadKey, payloadKey).macKey().cmac(payloadNonce);
        return ByteBuffer.allocate(payloadNonce.length + 8).put(payloadNonce).put(mac, 0, 8).array();
    }

    /** The manufacturer payload of an encrypted advertisement, laid out as parse reads it. */
    public static byte[] buildPayload(byte[] payloadKey, byte[] payloadNonce, int version, int flags, byte[] secret, int counter,
                                      int peerId, boolean encrypted, int deviceType, int protocol, int batteryLevel) {
        ByteBuffer body = ByteBuffer.allocate(10 + secret.length)
                .put((byte) version).put((byte) flags).put((byte) deviceType).put((byte) protocol).put((byte) batteryLevel)
                .putShort((short) counter).putShort((short) peerId).put((byte) (encrypted ? 1 : 0)).put(secret);
        byte[] plain = body.array();
        if (!encrypted) {
            return plain;
        }
        byte[] padded = Arrays.copyOf(plain, (plain.length + 15) / 16 * 16);
        return new SymmetricKeyPair(payloadKey, payloadKey).encryptionKey().encrypt(padded, Arrays.copyOf(payloadNonce, 16), false);
    }
}
