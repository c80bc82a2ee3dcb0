/*
 * Stand-in for the mobile-keys SDK's ServiceNotInForegroundException (the SDK is in no registry).
 */
package com.assaabloy.mobilekeys.api.ble;

public class ServiceNotInForegroundException extends RuntimeException {

    public ServiceNotInForegroundException(String message) {
        super(message);
    }
}
