/*
 * Stand-in for the mobile-keys SDK's SecureElementConnectionException (the SDK is in no registry).
 */
package com.assaabloy.mobilekeys.api.secureelement;

import java.io.IOException;

public class SecureElementConnectionException extends RuntimeException {

    public SecureElementConnectionException(String message, IOException cause) {
        super(message, cause);
    }
}
