/*
 * Stand-in for the mobile-keys SDK's SetupCommandType (the SDK is in no registry): the kinds of
 * command a TSM sends during an endpoint setup.
 */
package com.assaabloy.mobilekeys.endpointApi.dto;

public enum SetupCommandType {
    PERSONALIZE,
    CDM,
    POLL,
    AKE
}
