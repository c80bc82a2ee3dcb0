/*
 * Stand-in for the mobile-keys SDK's PollForMoreData (the SDK is in no registry): the TSM's setup command to
 * ask again later. Its fields are not in the checkout.
 */
package com.assaabloy.mobilekeys.endpointApi.dto;

public class PollForMoreData extends SetupCommand {
}
