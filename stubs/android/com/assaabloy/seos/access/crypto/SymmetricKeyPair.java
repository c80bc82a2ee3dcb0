/*
 * Stand-in for the Seos access library's SymmetricKeyPair (part of the mobile-keys SDK, in no
 * registry): the AES session keys of a Seos secure channel, one to encrypt (CBC) and one to MAC
 * (CMAC).
 */
package com.assaabloy.seos.access.crypto;

import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.macs.CMac;
import org.bouncycastle.crypto.params.KeyParameter;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class SymmetricKeyPair {

    private final EncryptionKey encryptionKey;
    private final MacKey macKey;

    public SymmetricKeyPair(byte[] encryptionKey, byte[] macKey) {
        this.encryptionKey = new EncryptionKey(encryptionKey);
        this.macKey = new MacKey(macKey);
    }

    public EncryptionKey encryptionKey() {
        return encryptionKey;
    }

    public MacKey macKey() {
        return macKey;
    }

    public EncryptionAlgorithm encryptionAlgorithm() {
        return EncryptionAlgorithm.AES;
    }

    public enum EncryptionAlgorithm {
        AES(16);

        private final int blockSize;

        EncryptionAlgorithm(int blockSize) {
            this.blockSize = blockSize;
        }

        public int blockSize() {
            return blockSize;
        }
    }

    public static final class EncryptionKey {
        private final byte[] key;

        EncryptionKey(byte[] key) {
            this.key = key.clone();
        }

        public byte[] encrypt(byte[] data, byte[] iv, boolean padded) {
            return run(Cipher.ENCRYPT_MODE, data, iv, padded);
        }

        public byte[] decrypt(byte[] data, byte[] iv, boolean padded) {
            return run(Cipher.DECRYPT_MODE, data, iv, padded);
        }

        private byte[] run(int mode, byte[] data, byte[] iv, boolean padded) {
            try {
                Cipher cipher = Cipher.getInstance(padded ? "AES/CBC/PKCS5Padding" : "AES/CBC/NoPadding");
                cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
                return cipher.doFinal(data);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class MacKey {
        private final byte[] key;

        MacKey(byte[] key) {
            this.key = key.clone();
        }

        public byte[] cmac(byte[] data) {
            CMac mac = new CMac(AESEngine.newInstance());
            mac.init(new KeyParameter(key));
            mac.update(data, 0, data.length);
            byte[] out = new byte[mac.getMacSize()];
            mac.doFinal(out, 0);
            return out;
        }
    }
}
