/*
 * Stand-in for the mobile-keys SDK's ReaderConnectionInfoType (the SDK is in no registry): what a
 * reader's status word says about the session.
 */
package com.assaabloy.mobilekeys.api;

import com.assaabloy.seos.access.apdu.StatusWord;

public enum ReaderConnectionInfoType {
    INFO_NO_INFO,
    INFO_ERROR;

    public static ReaderConnectionInfoType fromStatusWord(StatusWord statusWord) {
        return statusWord == StatusWord.NO_ERROR ? INFO_NO_INFO : INFO_ERROR;
    }
}
