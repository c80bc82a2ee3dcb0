/*
 * Stand-in for the mobile-keys SDK's readback Apdus message (the SDK is in no registry): the JSON
 * body of a readback exchange, hex APDUs one way and their answers the other.
 */
package com.assaabloy.mobilekeys.api.internal.readback;

import java.util.Collections;
import java.util.List;

public final class Apdus {

    private final String sessionId;
    private final List<String> readbackApdus;

    public Apdus(String sessionId, List<String> readbackApdus) {
        this.sessionId = sessionId;
        this.readbackApdus = readbackApdus;
    }

    public String getSessionId() {
        return sessionId;
    }

    public List<String> getReadbackApdus() {
        return readbackApdus != null ? readbackApdus : Collections.<String>emptyList();
    }
}
