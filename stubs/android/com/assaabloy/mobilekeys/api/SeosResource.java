/*
 * Stand-in for the mobile-keys SDK's SeosResource (the SDK is in no registry): a source of reader
 * commands and a sink for their answers, such as a network reader's socket.
 */
package com.assaabloy.mobilekeys.api;

import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;

import java.io.Closeable;

public interface SeosResource extends Closeable {

    void open();

    @Override
    void close();

    ApduCommand read();

    void write(ApduResult result);
}
