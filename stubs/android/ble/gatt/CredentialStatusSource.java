/*
 * Stands in for a missing internal of the mobile-keys SDK: CredentialStatusSource, one check the
 * SDK runs on the stored credential at startup.
 */
package ble.gatt;

public interface CredentialStatusSource {

    enum Status {
        SUCCESS,
        FAILURE,
        NOT_PROVISIONED
    }

    Status getStatus();
}
