/*
 * Stand-in for the Seos access library's SelectionResult (part of the mobile-keys SDK, in no
 * registry): the secure element's answer to selecting the applet.
 */
package com.assaabloy.seos.access.domain;

import com.assaabloy.seos.access.apdu.ApduResult;

public final class SelectionResult {

    private final ApduResult response;

    public SelectionResult(ApduResult response) {
        this.response = response;
    }

    public ApduResult getResponse() {
        return response;
    }
}
