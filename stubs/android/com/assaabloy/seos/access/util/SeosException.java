/*
 * Stand-in for the Seos access library's SeosException (part of the mobile-keys SDK, in no registry).
 */
package com.assaabloy.seos.access.util;

public class SeosException extends RuntimeException {

    public SeosException(String message) {
        super(message);
    }

    public SeosException(String message, Throwable cause) {
        super(message, cause);
    }
}
