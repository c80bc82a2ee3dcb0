/*
 * Stand-in for the Seos access library's Command (part of the mobile-keys SDK, in no registry): one
 * command to the Seos applet and how its answer is read.
 */
package com.assaabloy.seos.access.commands;

import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;

public interface Command<T> {

    ApduCommand toApdu();

    T parse(ApduResult result);
}
