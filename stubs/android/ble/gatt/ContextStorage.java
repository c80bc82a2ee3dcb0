/*
 * Stands in for a missing internal of the mobile-keys SDK: ContextStorage, the stored credential's
 * cipher on devices without a usable Android key store: AES-CBC under a random key kept per alias
 * in the app's private preferences.
 */
package ble.gatt;

import android.content.SharedPreferences;

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;

import org.bouncycastle.util.encoders.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts with AES-CBC-PKCS5 under a 16-byte SecureRandom key made on an alias's first use and
 * kept Base64 in preferences. encrypt lets the cipher choose the IV and returns it with the data,
 * which decrypt requires. clearAll wipes those keys, so earlier data can no longer be decrypted.
 */
public final class ContextStorage extends BaseDataCipher {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private final StorageContext storage;

    public ContextStorage(StorageContext storage) {
        this.storage = storage;
    }

    private SecretKeySpec keyFor(String alias) {
        SharedPreferences preferences = storage.getPreferences();
        String stored = preferences.getString(alias, null);
        if (stored == null) {
            byte[] key = new byte[16];
            new SecureRandom().nextBytes(key);
            stored = Base64.toBase64String(key);
            preferences.edit().putString(alias, stored).apply();
        }
        return new SecretKeySpec(Base64.decode(stored), "AES");
    }

    @Override
    public byte[] decrypt(EncryptedData encryptedData) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, keyFor(encryptedData.getKeyAlias()), new IvParameterSpec(encryptedData.getIv()));
            return cipher.doFinal(encryptedData.getData());
        } catch (GeneralSecurityException e) {
            throw new ApiException(InternalErrorCode.DATA_STORAGE_DECRYPTION_FAILED, e);
        }
    }

    @Override
    public EncryptedData encrypt(byte[] data, String keyAlias) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keyFor(keyAlias));
            return new EncryptedData(cipher.doFinal(data), cipher.getIV(), keyAlias);
        } catch (GeneralSecurityException e) {
            throw new ApiException(InternalErrorCode.DATA_STORAGE_ENCRYPTION_FAILED, e);
        }
    }

    @Override
    public String resolveAlgorithm(String keyAlias) {
        String alias = CipherTypes.Algorithm.parse(keyAlias, CipherTypes.Algorithm.DEFAULT).name();
        keyFor(alias);
        return alias;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void clearAll() {
        storage.getPreferences().edit().clear().apply();
    }
}
