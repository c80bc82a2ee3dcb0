/*
 * Stands in for a missing internal of the mobile-keys SDK: ApduCommand2, a message of the reader
 * session protocol: a type byte and a payload.
 */
package ble.gatt;

import java.util.Arrays;

public final class ApduCommand2 {

    private final byte commandType;
    private byte[] payload = new byte[0];

    public ApduCommand2(byte commandType) {
        this.commandType = commandType;
    }

    public static ApduCommand2 fromBytes(byte[] bytes) {
        ApduCommand2 command = new ApduCommand2(bytes[0]);
        command.setPayload(Arrays.copyOfRange(bytes, 1, bytes.length));
        return command;
    }

    public int getCommandType() {
        return commandType;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload.clone();
    }

    public byte[] getBytes() {
        byte[] bytes = new byte[payload.length + 1];
        bytes[0] = commandType;
        System.arraycopy(payload, 0, bytes, 1, payload.length);
        return bytes;
    }
}
