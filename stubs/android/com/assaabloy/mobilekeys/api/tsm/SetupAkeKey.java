/*
 * Stand-in for the mobile-keys SDK's SetupAkeKey (the SDK is in no registry): the key agreement step
 * of an endpoint setup. Its one member keeps the SDK's obfuscated name.
 */
package com.assaabloy.mobilekeys.api.tsm;

public interface SetupAkeKey {

    /** Prepares the key agreement. */
    void bуууууу();
}
