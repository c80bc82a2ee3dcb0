/*
 * Stand-in for the mobile-keys SDK's SeosResourceException (the SDK is in no registry).
 */
package com.assaabloy.mobilekeys.api;

public class SeosResourceException extends RuntimeException {

    public SeosResourceException(String message, Throwable cause) {
        super(message, cause);
    }
}
