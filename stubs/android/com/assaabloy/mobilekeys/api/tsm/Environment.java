/*
 * Stand-in for the mobile-keys SDK's Environment (the SDK is in no registry): a TSM server the SDK
 * may talk to, with the public key its certificate is pinned to.
 */
package com.assaabloy.mobilekeys.api.tsm;

public interface Environment {

    String displayName();

    String url();

    String host();

    String publicKey();
}
