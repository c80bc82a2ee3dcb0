/*
 * Stands in for a missing internal of the mobile-keys SDK: CommandResult2, how a transaction ended,
 * to be handed to its callback on the main thread.
 */
package ble.gatt;

public interface CommandResult2 {

    void deliver();
}
