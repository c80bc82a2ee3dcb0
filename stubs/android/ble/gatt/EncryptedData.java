/*
 * Stands in for a missing internal of the mobile-keys SDK: EncryptedData, encrypted bytes with their
 * IV and the alias of their key; as text, PRIMARY is Base64 and SECONDARY hex.
 */
package ble.gatt;

import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.encoders.Hex;

public final class EncryptedData {

    public enum Mode {
        PRIMARY,
        SECONDARY;

        String encode(byte[] bytes) {
            return this == PRIMARY ? Base64.toBase64String(bytes) : Hex.toHexString(bytes);
        }

        byte[] decode(String text) {
            return this == PRIMARY ? Base64.decode(text) : Hex.decode(text);
        }
    }

    private final byte[] data;
    private final byte[] iv;
    private final String keyAlias;

    public EncryptedData(byte[] data, byte[] iv, String keyAlias) {
        this.data = data;
        this.iv = iv;
        this.keyAlias = keyAlias;
    }

    public EncryptedData(String data, Mode dataMode, String iv, Mode ivMode, String keyAlias) {
        this(dataMode.decode(data), iv != null ? ivMode.decode(iv) : new byte[0], keyAlias);
    }

    public byte[] getData() {
        return data.clone();
    }

    public byte[] getIv() {
        return iv.clone();
    }

    public String getKeyAlias() {
        return keyAlias;
    }

    public String dataFor(Mode mode) {
        return mode.encode(data);
    }

    /** The IV, which tags the data, as text. */
    public String tagFor(Mode mode) {
        return mode.encode(iv);
    }

    public String getTag() {
        return tagFor(Mode.PRIMARY);
    }
}
