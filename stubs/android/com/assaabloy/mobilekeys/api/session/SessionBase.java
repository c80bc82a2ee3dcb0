/*
 * Stand-in for the mobile-keys SDK's SessionBase (the SDK is in no registry).
 */
package com.assaabloy.mobilekeys.api.session;

public interface SessionBase {

    void close();

    boolean isSessionOpen();
}
