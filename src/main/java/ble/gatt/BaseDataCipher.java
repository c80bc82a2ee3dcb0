package ble.gatt;

import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.MobileKeysApi;
import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import n.h0.d.l_2;
import n.m0.d_2;
import n.m0.k_2;
import n.x;

import q.a.d.h.a;
import q.g.b;
import q.g.c;

public abstract class BaseDataCipher implements CipherAlgorithms {

    private final b log;

    public BaseDataCipher() {
        b logger = c.i(BaseDataCipher.class);
        if (logger == null) {
            l_2.n();
            throw null;
        }
        this.log = logger;
    }

    private final List<String> splitLines(String str) {
        boolean found;
        List<String> parts = k_2.v0(str, new String[]{StringDecoder.decodeB("", '\u00f0', '\u0003')}, false, 0, 6, null);
        if (!parts.isEmpty()) {
            ListIterator<String> listIterator = parts.listIterator(parts.size());
            while (true) {
                if (!listIterator.hasPrevious()) {
                    found = false;
                    break;
                } else if (!(listIterator.previous().length() == 0)) {
                    found = true;
                    break;
                }
            }
            if (found) {
                return n.c0.k_2.s0(parts, listIterator.nextIndex() + 1);
            }
        }
        return n.c0.k_2.f();
    }

    private final String joinLines(List<String> list) {
        return n.c0.k_2.Z(list, StringDecoder.decodeB("\t", '\u00db', '\u0005'), null, null, 0, null, null, 62, null);
    }

    private final byte[][] toByteArrays(List<String> list) {
        ArrayList<byte[]> arrayList = new ArrayList(n.c0.k_2.q(list, 10));
        for (String str : list) {
            arrayList.add(a.a(str));
        }
        Object[] array = arrayList.toArray(new byte[0][]);
        if (array != null) {
            return (byte[][]) array;
        }
        throw new x(StringDecoder.decodeA("", 'b', 'H', '\0'));
    }

    private final List<String> toHexStrings(byte[][] blocks) {
        ArrayList arrayList = new ArrayList(blocks.length);
        for (byte[] block : blocks) {
            arrayList.add(a.d(block));
        }
        return arrayList;
    }

    private final void notifyCardEvent(CardEvent cardEvent) {
        MobileKeysApi instance = MobileKeysApi.getInstance();
        l_2.b(instance, StringDecoder.decodeB("", '=', '\u0002'));
        MobileKeys mobileKeys = instance.getMobileKeys();
        ErrorReporter errorReporter = null;
        if (!(mobileKeys instanceof ExtendedKeys)) {
            mobileKeys = null;
        }
        ExtendedKeys extendedKeys = (ExtendedKeys) mobileKeys;
        if (extendedKeys != null) {
            errorReporter = extendedKeys.getErrorReporter();
        }
        if (errorReporter != null) {
            errorReporter.report(cardEvent);
        }
    }

    public byte[] decryptData(EncryptedData encryptedData) {
        RuntimeException e;
        l_2.f(encryptedData, StringDecoder.decodeB("", '\u001b', '\u0001'));
        try {
            byte[] decrypt = decrypt(encryptedData);
            l_2.b(decrypt, StringDecoder.decodeB("", '\b', '\u0005'));
            return decrypt;
        } catch (ApiException e2) {
            e = e2;
            if (e.getCause() instanceof InvalidKeyException) {
                notifyCardEvent(new ErrorReport());
            }
            throw e;
        }
    }

    public byte[][] decryptBlocks(EncryptedData encryptedData) {
        l_2.f(encryptedData, StringDecoder.decodeB("", 'y', '\0'));
        try {
            byte[] decrypt = decrypt(encryptedData);
            l_2.b(decrypt, StringDecoder.decodeB("", '\u00f3', '\u0002'));
            return toByteArrays(splitLines(new String(decrypt, d_2.a)));
        } catch (UnsupportedEncodingException e) {
            notifyCardEvent(new SyncRequest(SyncRequest.Kind.DECRYPT_FAILED, false, 2, null));
            throw new ApiException(InternalErrorCode.DATA_STORAGE_DECRYPTION_FAILED, e);
        } catch (q.a.d.h.c e2) {
            notifyCardEvent(new SyncRequest(SyncRequest.Kind.DECRYPT_FAILED, false, 2, null));
            throw new ApiException(InternalErrorCode.DATA_STORAGE_DECRYPTION_FAILED, e2);
        } catch (ApiException e3) {
            notifyCardEvent(new SyncRequest(SyncRequest.Kind.DECRYPT_FAILED, false, 2, null));
            throw e3;
        }
    }

    public EncryptedData encryptData(byte[][] blocks, String keyAlias) {
        l_2.f(blocks, StringDecoder.decodeA("", '\u009d', '=', '\0'));
        try {
            String joinLines = joinLines(toHexStrings(blocks));
            Charset charset = d_2.a;
            if (joinLines != null) {
                byte[] bytes = joinLines.getBytes(charset);
                l_2.b(bytes, StringDecoder.decodeA("", '\u0002', '\u00b9', '\u0003'));
                EncryptedData encrypt = encrypt(bytes, keyAlias);
                l_2.b(encrypt, StringDecoder.decodeB("", 'D', '\0'));
                return encrypt;
            }
            throw new x(StringDecoder.decodeA("", '0', '\u0015', '\u0001'));
        } catch (UnsupportedEncodingException e) {
            notifyCardEvent(new SyncRequest(SyncRequest.Kind.ENCRYPT_FAILED, false, 2, null));
            throw new ApiException(InternalErrorCode.DATA_STORAGE_ENCRYPTION_FAILED, e);
        } catch (ApiException e2) {
            notifyCardEvent(new SyncRequest(SyncRequest.Kind.ENCRYPT_FAILED, false, 2, null));
            throw e2;
        }
    }
}
