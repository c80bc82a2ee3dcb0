/*
 * Stands in for a missing internal of the mobile-keys SDK: ScanNotifier, one scan result.
 */
package ble.gatt;

public interface ScanNotifier {

    String getAddress();

    byte[] getScanRecord();

    int getRssi();

    /** When the result was seen, in elapsed-realtime milliseconds. */
    long getTimestamp();
}
