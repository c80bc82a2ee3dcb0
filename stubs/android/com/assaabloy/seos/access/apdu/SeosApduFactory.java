/*
 * Stand-in for the Seos access library's SeosApduFactory (part of the mobile-keys SDK, in no
 * registry): builds the commands of the Seos applet. Where ISO 7816-4 has the instruction (SELECT
 * A4, GET CHALLENGE 84, GET DATA CB, PUT DATA DB, GENERAL AUTHENTICATE 87, GET RESPONSE C0,
 * ACTIVATE 44, DEACTIVATE 04, DELETE E4, TERMINATE E6), that code stands in; the SDK's own
 * constants are not in the checkout, so the applet-specific ones use the proprietary class 0x80.
 */
package com.assaabloy.seos.access.apdu;

import com.assaabloy.seos.access.domain.Oid;

import java.io.ByteArrayOutputStream;

public final class SeosApduFactory {

    private static final int ISO = 0x00;
    private static final int PROPRIETARY = 0x80;

    private SeosApduFactory() {
    }

    public static ApduCommand selectAidCommand(byte[] aid) {
        return new ApduCommand(ISO, 0xA4, 0x04, 0x00, aid, 0);
    }

    public static ApduCommand selectAdfCommand(byte cla, byte[][] adfNames) {
        return new ApduCommand(cla, 0xA5, 0x04, 0x00, concat(adfNames), 0);
    }

    public static ApduCommand adminSelectAdfCommand(byte[][] adfNames) {
        return new ApduCommand(PROPRIETARY, 0xA5, 0x04, 0x01, concat(adfNames), 0);
    }

    public static ApduCommand listAdfCommand(boolean first, boolean second) {
        return new ApduCommand(PROPRIETARY, 0xA6, 0x00, (first ? 1 : 0) | (second ? 2 : 0), null, 0);
    }

    public static ApduCommand selectGlobalAdfCommand() {
        return new ApduCommand(PROPRIETARY, 0xA5, 0x00, 0x00, null, null);
    }

    public static ApduCommand selectGlobalAdfWithResponseCommand(byte cla) {
        return new ApduCommand(cla, 0xA5, 0x00, 0x01, null, 0);
    }

    public static ApduCommand getChallengeCommand(byte cla, byte[] data) {
        return new ApduCommand(cla, 0x84, 0x00, 0x00, data, 0);
    }

    public static ApduCommand getDataCommand(byte[] tag) {
        return new ApduCommand(ISO, 0xCB, 0x3F, 0xFF, tag, 0);
    }

    public static ApduCommand putDataCommand() {
        return new ApduCommand(ISO, 0xDB, 0x3F, 0xFF, null, null);
    }

    public static ApduCommand amrCommand() {
        return new ApduCommand(PROPRIETARY, 0xAE, 0x00, 0x00, null, null);
    }

    public static ApduCommand removeApplicationCommand(Oid oid) {
        return new ApduCommand(ISO, 0xE4, 0x00, 0x00, oid.tlvEncode(), null);
    }

    public static ApduCommand getResponseCommand(StatusWord moreData) {
        return new ApduCommand(ISO, 0xC0, 0x00, 0x00, null, moreData.sw2());
    }

    public static ApduCommand activateAdfCommand(byte[] adf, boolean oneTime) {
        return new ApduCommand(ISO, 0x44, oneTime ? 0x01 : 0x00, 0x00, adf, null);
    }

    public static ApduCommand activateGlobal() {
        return new ApduCommand(ISO, 0x44, 0x00, 0x01, null, null);
    }

    public static ApduCommand activateGlobalOneTime() {
        return new ApduCommand(ISO, 0x44, 0x01, 0x01, null, null);
    }

    public static ApduCommand deactivateAdfCommand(byte[] adf, boolean oneTime) {
        return new ApduCommand(ISO, 0x04, oneTime ? 0x01 : 0x00, 0x00, adf, null);
    }

    public static ApduCommand deactivateGlobalCommand() {
        return new ApduCommand(ISO, 0x04, 0x00, 0x01, null, null);
    }

    public static ApduCommand akeCommand(byte cla) {
        return new ApduCommand(cla, 0x87, 0x00, 0x01, null, 0);
    }

    public static ApduCommand generalAuthenticateEcc(byte cla) {
        return new ApduCommand(cla, 0x87, 0x00, 0x02, null, 0);
    }

    public static ApduCommand generalAuthenticateEccTerminalMode(byte cla) {
        return new ApduCommand(cla, 0x87, 0x00, 0x03, null, 0);
    }

    public static ApduCommand clearFileSystemCommand() {
        return new ApduCommand(PROPRIETARY, 0xE6, 0x00, 0x00, null, null);
    }

    public static ApduCommand initializeFileSystemCommand(byte[] data) {
        return new ApduCommand(PROPRIETARY, 0xE6, 0x01, 0x00, data, null);
    }

    private static byte[] concat(byte[][] parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
