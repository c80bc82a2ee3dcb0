/*
 * Stand-in for the mobile-keys SDK's MobileKeysException (the SDK is in no registry): a failed
 * MobileKeys call, with the internal error code behind it.
 */
package com.assaabloy.mobilekeys.api;

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;

public class MobileKeysException extends Exception {

    private final InternalErrorCode errorCode;

    public MobileKeysException(InternalErrorCode errorCode, Throwable cause) {
        super(errorCode.name(), cause);
        this.errorCode = errorCode;
    }

    public InternalErrorCode getErrorCode() {
        return errorCode;
    }
}
