/*
 * Stand-in for the mobile-keys SDK's EndpointSetupConfiguration (the SDK is in no registry): the
 * options of an endpoint setup; the app uses the defaults.
 */
package com.assaabloy.mobilekeys.api;

public final class EndpointSetupConfiguration {

    private EndpointSetupConfiguration() {
    }

    public static final class Builder {
        public EndpointSetupConfiguration build() {
            return new EndpointSetupConfiguration();
        }
    }
}
