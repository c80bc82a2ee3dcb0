/*
 * Stand-in for the mobile-keys SDK's NfcTagNetworkReaderActivity (the SDK is in no registry): where
 * an NFC tag that names a network reader would be handled. The app does not declare it, so only the
 * switch the controller flips is kept.
 */
package com.assaabloy.mobilekeys.api.network;

public final class NfcTagNetworkReaderActivity {

    public static final Companion Companion = new Companion();

    private static volatile boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static final class Companion {
        private Companion() {
        }

        public void setEnabled(boolean value) {
            enabled = value;
        }
    }
}
