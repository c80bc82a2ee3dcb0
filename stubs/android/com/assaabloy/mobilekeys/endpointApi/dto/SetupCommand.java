/*
 * Stand-in for the mobile-keys SDK's SetupCommand (the SDK is in no registry): a command of the TSM
 * during an endpoint setup, read from JSON.
 */
package com.assaabloy.mobilekeys.endpointApi.dto;

public abstract class SetupCommand {
}
