/*
 * Stands in for a missing internal of the mobile-keys SDK: ExtendedKeys, the MobileKeys
 * implementation's error reporting.
 */
package ble.gatt;

public interface ExtendedKeys {

    ErrorReporter getErrorReporter();
}
