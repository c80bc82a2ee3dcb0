/*
 * Stand-in for the mobile-keys SDK's HceConnectionListener (the SDK is in no registry): hears how an
 * NFC (HCE) session goes.
 */
package com.assaabloy.mobilekeys.api.hce;

import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType;

public interface HceConnectionListener {

    void onHceSessionOpened();

    void onHceSessionClosed(int reason);

    void onHceSessionInfo(ReaderConnectionInfoType type);
}
