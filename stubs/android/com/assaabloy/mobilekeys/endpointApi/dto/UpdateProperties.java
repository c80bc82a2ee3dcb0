/*
 * Stand-in for the mobile-keys SDK's UpdateProperties (the SDK is in no registry): the JSON body
 * that reports the endpoint's properties to the TSM.
 */
package com.assaabloy.mobilekeys.endpointApi.dto;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UpdateProperties {

    private final Map<EndpointApiProperty, String> properties = new LinkedHashMap<>();

    public UpdateProperties withProperties(Map<EndpointApiProperty, String> properties) {
        this.properties.putAll(properties);
        return this;
    }
}
