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

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.TypeCastException;

import org.bouncycastle.util.encoders.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseDataCipher implements CipherAlgorithms {

    private final Logger log;

    public BaseDataCipher() {
        Logger logger = LoggerFactory.getLogger(BaseDataCipher.class);
        if (logger == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        this.log = logger;
    }

    private final List<String> splitLines(String str) {
        boolean found;
        List<String> parts = StringsKt.split(str, new String[]{StringDecoder.decodeB("", '\u00f0', '\u0003')}, false, 0);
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
                return kotlin.collections.CollectionsKt.take(parts, listIterator.nextIndex() + 1);
            }
        }
        return kotlin.collections.CollectionsKt.emptyList();
    }

    private final String joinLines(List<String> list) {
        return kotlin.collections.CollectionsKt.joinToString(list, StringDecoder.decodeB("\t", '\u00db', '\u0005'), "", "", -1, "...", null);
    }

    private final byte[][] toByteArrays(List<String> list) {
        ArrayList<byte[]> arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (String str : list) {
            arrayList.add(Base64.decode(str));
        }
        Object[] array = arrayList.toArray(new byte[0][]);
        if (array != null) {
            return (byte[][]) array;
        }
        throw new TypeCastException(StringDecoder.decodeA("", 'b', 'H', '\0'));
    }

    private final List<String> toBase64Strings(byte[][] blocks) {
        ArrayList arrayList = new ArrayList(blocks.length);
        for (byte[] block : blocks) {
            arrayList.add(Base64.toBase64String(block));
        }
        return arrayList;
    }

    private final void notifyCardEvent(CardEvent cardEvent) {
        MobileKeysApi instance = MobileKeysApi.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, StringDecoder.decodeB("", '=', '\u0002'));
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
        Intrinsics.checkParameterIsNotNull(encryptedData, StringDecoder.decodeB("", '\u001b', '\u0001'));
        try {
            byte[] decrypt = decrypt(encryptedData);
            Intrinsics.checkExpressionValueIsNotNull(decrypt, StringDecoder.decodeB("", '\b', '\u0005'));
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
        Intrinsics.checkParameterIsNotNull(encryptedData, StringDecoder.decodeB("", 'y', '\0'));
        try {
            // Lets the compiler accept the catch below; the charset conversion may report it.
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            byte[] decrypt = decrypt(encryptedData);
            Intrinsics.checkExpressionValueIsNotNull(decrypt, StringDecoder.decodeB("", '\u00f3', '\u0002'));
            return toByteArrays(splitLines(new String(decrypt, Charsets.UTF_8)));
        } catch (UnsupportedEncodingException e) {
            notifyCardEvent(new SyncRequest(SyncRequest.Kind.DECRYPT_FAILED, false, 2, null));
            throw new ApiException(InternalErrorCode.DATA_STORAGE_DECRYPTION_FAILED, e);
        } catch (org.bouncycastle.util.encoders.DecoderException e2) {
            notifyCardEvent(new SyncRequest(SyncRequest.Kind.DECRYPT_FAILED, false, 2, null));
            throw new ApiException(InternalErrorCode.DATA_STORAGE_DECRYPTION_FAILED, e2);
        } catch (ApiException e3) {
            notifyCardEvent(new SyncRequest(SyncRequest.Kind.DECRYPT_FAILED, false, 2, null));
            throw e3;
        }
    }

    public EncryptedData encryptData(byte[][] blocks, String keyAlias) {
        Intrinsics.checkParameterIsNotNull(blocks, StringDecoder.decodeA("", '\u009d', '=', '\0'));
        try {
            // Lets the compiler accept the catch below; the charset conversion may report it.
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            String joinLines = joinLines(toBase64Strings(blocks));
            Charset charset = Charsets.UTF_8;
            if (joinLines != null) {
                byte[] bytes = joinLines.getBytes(charset);
                Intrinsics.checkExpressionValueIsNotNull(bytes, StringDecoder.decodeA("", '\u0002', '\u00b9', '\u0003'));
                EncryptedData encrypt = encrypt(bytes, keyAlias);
                Intrinsics.checkExpressionValueIsNotNull(encrypt, StringDecoder.decodeB("", 'D', '\0'));
                return encrypt;
            }
            throw new TypeCastException(StringDecoder.decodeA("", '0', '\u0015', '\u0001'));
        } catch (UnsupportedEncodingException e) {
            notifyCardEvent(new SyncRequest(SyncRequest.Kind.ENCRYPT_FAILED, false, 2, null));
            throw new ApiException(InternalErrorCode.DATA_STORAGE_ENCRYPTION_FAILED, e);
        } catch (ApiException e2) {
            notifyCardEvent(new SyncRequest(SyncRequest.Kind.ENCRYPT_FAILED, false, 2, null));
            throw e2;
        }
    }
}
