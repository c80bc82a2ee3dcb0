/*
 * Stands in for a missing internal of the mobile-keys SDK: HandlerProvider, the command a handler
 * is working on and its request code.
 */
package ble.gatt;

public interface HandlerProvider {

    ApduCommand2 currentCommand();

    int requestCode();
}
