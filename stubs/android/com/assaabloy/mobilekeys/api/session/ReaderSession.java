/*
 * Stand-in for the mobile-keys SDK's ReaderSession (the SDK is in no registry): a reader's session
 * with the keys of this device, one command at a time.
 */
package com.assaabloy.mobilekeys.api.session;

import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;

import java.io.Closeable;

public interface ReaderSession extends SessionBase, Closeable {

    ApduResult process(ApduCommand command);

    @Override
    void close();
}
