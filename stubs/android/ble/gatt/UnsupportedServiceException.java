/*
 * Stands in for a missing internal of the mobile-keys SDK: UnsupportedServiceException.
 */
package ble.gatt;

public class UnsupportedServiceException extends RuntimeException {

    public UnsupportedServiceException(String serviceName) {
        super("No system service for " + serviceName);
    }
}
