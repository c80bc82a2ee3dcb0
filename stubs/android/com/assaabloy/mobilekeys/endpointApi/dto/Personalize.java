/*
 * Stand-in for the mobile-keys SDK's Personalize (the SDK is in no registry): the TSM's setup
 * command to personalize the endpoint, with what it assigns to it.
 */
package com.assaabloy.mobilekeys.endpointApi.dto;

public class Personalize extends SetupCommand {

    private String endpointId;
    private long seosId;
    private String directDownloadUrl;

    public String getEndpointId() {
        return endpointId;
    }

    public long getSeosId() {
        return seosId;
    }

    public String getDirectDownloadUrl() {
        return directDownloadUrl;
    }
}
