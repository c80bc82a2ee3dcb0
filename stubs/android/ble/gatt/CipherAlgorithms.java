/*
 * Stands in for a missing internal of the mobile-keys SDK: CipherAlgorithms, encrypts the stored
 * credential under a key of the given alias.
 */
package ble.gatt;

public interface CipherAlgorithms {

    byte[] decrypt(EncryptedData encryptedData);

    EncryptedData encrypt(byte[] data, String keyAlias);

    /** The alias to use for a stored one (or null), with its key ready. */
    String resolveAlgorithm(String keyAlias);

    boolean isSupported();

    void clearAll() throws Throwable;
}
