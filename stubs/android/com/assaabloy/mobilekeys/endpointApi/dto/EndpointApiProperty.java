/*
 * Stand-in for the mobile-keys SDK's EndpointApiProperty (the SDK is in no registry): the names of
 * the endpoint properties reported to the TSM.
 */
package com.assaabloy.mobilekeys.endpointApi.dto;

public enum EndpointApiProperty {
    SEOS_ID,
    APPLICATION_ID,
    APPLICATION_DESCRIPTION,
    APPLICATION_PROPERTY
}
