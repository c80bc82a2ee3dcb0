/*
 * Stand-in for the Seos access library's CommandResult (part of the mobile-keys SDK, in no
 * registry): an answer of the applet and the value read from it.
 */
package com.assaabloy.seos.access.commands;

import com.assaabloy.seos.access.apdu.ApduResult;

public final class CommandResult<T> {

    private final ApduResult response;
    private final T value;

    public CommandResult(ApduResult response, T value) {
        this.response = response;
        this.value = value;
    }

    public ApduResult getResponse() {
        return response;
    }

    public T getValue() {
        return value;
    }
}
