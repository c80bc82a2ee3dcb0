/*
 * Stand-in for the Seos access library's SessionParameters (part of the mobile-keys SDK, in no
 * registry): which applet a session selects.
 */
package com.assaabloy.seos.access;

import com.assaabloy.seos.access.util.SeosConstants;

public final class SessionParameters {

    private final byte[] aid;

    public SessionParameters() {
        this(SeosConstants.getSeosAppletAid());
    }

    public SessionParameters(byte[] aid) {
        this.aid = aid.clone();
    }

    public byte[] getAid() {
        return aid.clone();
    }
}
