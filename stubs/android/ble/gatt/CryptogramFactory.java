/*
 * Stands in for a missing internal of the mobile-keys SDK: CryptogramFactory, the cryptogram a key
 * pair makes for a counter: the counter in two bytes followed by the first six bytes of the CMAC
 * over it.
 */
package ble.gatt;

import com.assaabloy.seos.access.crypto.SymmetricKeyPair;

import java.nio.ByteBuffer;

public final class CryptogramFactory {

    private final SymmetricKeyPair keyPair;
    private final short counter;

    private CryptogramFactory(SymmetricKeyPair keyPair, short counter) {
        this.keyPair = keyPair;
        this.counter = counter;
    }

    public static CryptogramFactory forCounter(SymmetricKeyPair keyPair, short counter) {
        return new CryptogramFactory(keyPair, counter);
    }

    public byte[] expected() {
        byte[] counterBytes = ByteBuffer.allocate(2).putShort(counter).array();
        return ByteBuffer.allocate(8).put(counterBytes).put(keyPair.macKey().cmac(counterBytes), 0, 6).array();
    }
}
