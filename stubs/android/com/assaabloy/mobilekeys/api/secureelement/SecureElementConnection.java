/*
 * Stand-in for the mobile-keys SDK's SecureElementConnection (the SDK is in no registry): the link to
 * the secure element that holds the Seos applet and its keys.
 */
package com.assaabloy.mobilekeys.api.secureelement;

import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;

import java.io.IOException;

public interface SecureElementConnection {

    enum UninstallResult {
        SUCCESS,
        FAILED
    }

    void open();

    void close();

    boolean isConnectionOpen();

    ApduResult select(byte[] aid, boolean nextOccurrence) throws IOException;

    ApduResult transmit(ApduCommand command) throws IOException;

    boolean removeVault();

    UninstallResult uninstall(AsynchronousUninstallParameters parameters);
}
