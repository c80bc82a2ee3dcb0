/*
 * Stand-in for the mobile-keys SDK's Device (the SDK is in no registry): a Bluetooth device seen by
 * the SDK, known by its address.
 */
package com.assaabloy.mobilekeys.api.ble;

public class Device {

    private final String uuid;
    private final String address;
    private String name;

    public Device(String uuid, String address) {
        this.uuid = uuid;
        this.address = address;
    }

    public String uuid() {
        return uuid;
    }

    public String address() {
        return address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
