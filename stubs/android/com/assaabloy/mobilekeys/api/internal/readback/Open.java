/*
 * Stand-in for the mobile-keys SDK's readback Open request (the SDK is in no registry): the JSON
 * body that opens a readback session with the TSM.
 */
package com.assaabloy.mobilekeys.api.internal.readback;

public final class Open {

    private final String readerId;
    private final String appletAid;

    public Open(String readerId, String appletAid) {
        this.readerId = readerId;
        this.appletAid = appletAid;
    }

    public String getReaderId() {
        return readerId;
    }

    public String getAppletAid() {
        return appletAid;
    }
}
