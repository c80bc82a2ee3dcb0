/*
 * Stand-in for the mobile-keys SDK's EndpointInfo (the SDK is in no registry): what the TSM told
 * this device when it was set up.
 */
package com.assaabloy.mobilekeys.api;

public interface EndpointInfo {

    boolean isPersonalized();

    long getSeosId();

    String getDirectDownloadURL();
}
