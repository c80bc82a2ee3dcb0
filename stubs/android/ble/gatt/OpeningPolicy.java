/*
 * Stands in for a missing internal of the mobile-keys SDK: OpeningPolicy, answers a reader's
 * commands during an opening (SeosChannel, over the device's keys).
 */
package ble.gatt;

public interface OpeningPolicy {

    /** Opens the keys' session for a reader; a ChannelException says it cannot. */
    byte[] connectAndPoll();

    /** The answer to one reader command. */
    byte[] transmit(byte[] apdu);

    void close();
}
