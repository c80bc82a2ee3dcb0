/*
 * Stands in for a missing internal of the mobile-keys SDK: Command2, a MobileKeys transaction run on
 * the SDK's worker.
 */
package ble.gatt;

public interface Command2 {

    CommandResult2 execute();
}
