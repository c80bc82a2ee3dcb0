/*
 * Stands in for a missing internal of the mobile-keys SDK: ApduCommandFactory, the queue of commands
 * a handler hands on.
 */
package ble.gatt;

public interface ApduCommandFactory {

    void enqueue(ApduCommand2 command, int requestCode);
}
