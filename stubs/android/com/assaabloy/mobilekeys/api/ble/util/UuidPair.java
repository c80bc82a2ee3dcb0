/*
 * Stand-in for the mobile-keys SDK's UuidPair (the SDK is in no registry): a reader's GATT service
 * and the characteristic the session talks over.
 */
package com.assaabloy.mobilekeys.api.ble.util;

import java.util.UUID;

public final class UuidPair {

    private final UUID serviceUuid;
    private final UUID characteristicUuid;

    public UuidPair(UUID serviceUuid, UUID characteristicUuid) {
        this.serviceUuid = serviceUuid;
        this.characteristicUuid = characteristicUuid;
    }

    public UUID getServiceUuid() {
        return serviceUuid;
    }

    public UUID getCharacteristicUuid() {
        return characteristicUuid;
    }
}
