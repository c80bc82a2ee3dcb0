/*
 * Stand-in for the Seos access library's SeosConstants (part of the mobile-keys SDK, in no
 * registry): the application identifier of the Seos applet.
 */
package com.assaabloy.seos.access.util;

public final class SeosConstants {

    // A proprietary (F0) AID of this stand-in's own; the HCE service's apduservice.xml lists the same.
    private static final byte[] SEOS_APPLET_AID = {(byte) 0xF0, 0x53, 0x54, 0x41, 0x4E, 0x44, 0x49, 0x4E};

    private SeosConstants() {
    }

    public static byte[] getSeosAppletAid() {
        return SEOS_APPLET_AID.clone();
    }
}
