/*
 * Stand-in for the mobile-keys SDK's ApplicationProperty (the SDK is in no registry): a name and
 * value the app reports to the TSM with the endpoint's properties.
 */
package com.assaabloy.mobilekeys.api;

public interface ApplicationProperty {

    String name();

    String value();
}
