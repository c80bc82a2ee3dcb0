/*
 * Stands in for a missing internal of the mobile-keys SDK: EotReport, a reader's end-of-transmission
 * message: its first byte is the opening status (0 success, 1 busy, 2 timed out, else failed),
 * the rest the reader's payload.
 */
package ble.gatt;

import com.assaabloy.mobilekeys.api.ble.OpeningStatus;

import java.util.Arrays;

public final class EotReport {

    private final OpeningStatus status;
    private final byte[] data;

    public EotReport(byte[] message) {
        int code = message.length > 0 ? message[0] : -1;
        this.status = code == 0 ? OpeningStatus.SUCCESS : code == 1 ? OpeningStatus.BUSY
                : code == 2 ? OpeningStatus.TIMED_OUT : OpeningStatus.BLUETOOTH_COMMUNICATION_FAILED;
        this.data = message.length > 1 ? Arrays.copyOfRange(message, 1, message.length) : new byte[0];
    }

    public OpeningStatus getStatus() {
        return status;
    }

    public byte[] getData() {
        return data.clone();
    }
}
