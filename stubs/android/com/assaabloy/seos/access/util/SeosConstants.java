/*
 * Stand-in for the Seos access library's SeosConstants (part of the mobile-keys SDK, in no
 * registry): the application identifier of the Seos applet.
 */
package com.assaabloy.seos.access.util;

public final class SeosConstants {

    private static final byte[] SEOS_APPLET_AID = {(byte) 0xA0, 0x00, 0x00, 0x04, 0x40, 0x00, 0x01, 0x01, 0x00, 0x01};

    private SeosConstants() {
    }

    public static byte[] getSeosAppletAid() {
        return SEOS_APPLET_AID.clone();
    }
}
