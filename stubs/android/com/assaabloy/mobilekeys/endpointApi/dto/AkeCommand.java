/*
 * Stand-in for the mobile-keys SDK's AkeCommand (the SDK is in no registry): the TSM's setup command to
 * run the key agreement. Its fields are not in the checkout.
 */
package com.assaabloy.mobilekeys.endpointApi.dto;

public class AkeCommand extends SetupCommand {
}
