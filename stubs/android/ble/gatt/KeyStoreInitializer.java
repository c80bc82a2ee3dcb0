/*
 * Stands in for a missing internal of the mobile-keys SDK: KeyStoreInitializer, loads the Android
 * key store the first time it is needed.
 */
package ble.gatt;

import java.security.KeyStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KeyStoreInitializer extends Lambda<KeyStore> implements Function0<KeyStore> {

    public static final KeyStoreInitializer INSTANCE = new KeyStoreInitializer();

    private KeyStoreInitializer() {
        super(0);
    }

    @Override
    public KeyStore invoke() {
        return KeyStoreProvider.KeyStoreHolder.createKeyStoreFor(KeyStoreProvider.keyStoreHolder);
    }
}
