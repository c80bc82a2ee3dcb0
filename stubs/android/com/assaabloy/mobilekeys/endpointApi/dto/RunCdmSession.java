/*
 * Stand-in for the mobile-keys SDK's RunCdmSession (the SDK is in no registry): the TSM's setup command to
 * run a card-data session. Its fields are not in the checkout.
 */
package com.assaabloy.mobilekeys.endpointApi.dto;

public class RunCdmSession extends SetupCommand {
}
