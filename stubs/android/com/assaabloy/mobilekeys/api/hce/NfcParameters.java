/*
 * Stand-in for the mobile-keys SDK's NfcParameters (the SDK is in no registry): when the HCE service
 * answers a reader, and how long its session lives.
 */
package com.assaabloy.mobilekeys.api.hce;

public final class NfcParameters {

    /** Decides per reader contact whether NFC is answered at all. */
    public interface AttemptNfcPredicate {
        boolean attemptNfc();
    }

    private final AttemptNfcPredicate attemptNfcPredicate;
    private final boolean attemptNfcWithScreenOff;
    private final Integer timeout;

    public NfcParameters(AttemptNfcPredicate attemptNfcPredicate, boolean attemptNfcWithScreenOff, Integer timeout) {
        this.attemptNfcPredicate = attemptNfcPredicate;
        this.attemptNfcWithScreenOff = attemptNfcWithScreenOff;
        this.timeout = timeout;
    }

    public AttemptNfcPredicate attemptNfcPredicate() {
        return attemptNfcPredicate;
    }

    public boolean attemptNfcWithScreenOff() {
        return attemptNfcWithScreenOff;
    }

    /** Session timeout in milliseconds; zero or less means none. */
    public Integer timeout() {
        return timeout;
    }
}
