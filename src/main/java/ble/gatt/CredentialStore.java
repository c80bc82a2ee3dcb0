package ble.gatt;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.assaabloy.mobilekeys.api.internal.util.ApiException;
import com.assaabloy.seos.access.internal.util.FluentOutputStream;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Primitive;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.Adler32;

import org.bouncycastle.asn1.ASN1TaggedObject;

public final class CredentialStore implements CredentialStatusSource {

    // Counters that are only read and rewritten by the arithmetic checks spread over this class.
    public static int stepOffset;
    public static int modulus;
    public static int stepValue;
    public static int expectedStep;

    private static String preferencesName;
    private static String payloadKey;
    private static String ivKey;
    private static String countKey;
    private static String tagKey;
    public static final Companion Companion;
    // Tags tried one after another when the stored tag does not unwrap the payload.
    private static final String[] fallbackTags;

    private static int blockSize;          // size of the first record, which holds the header
    private static int maxEntrySize;       // size of every following record
    private static short headerLength;     // number of payload bytes copied into the first record

    private final Context context;
    private final Logger logger;

    static {
        ivKey = "";
        stepValue = 92;
        blockSize = 512;
        preferencesName = "";
        headerLength = 134;
        stepOffset = 1;
        tagKey = "";
        payloadKey = "";
        modulus = 2;
        maxEntrySize = 32767;
        countKey = "";
        int value = stepValue;
        if ((stepOffset + value) * value % modulus != expectedStep) {
            stepValue = getStepOffset();
            expectedStep = getStepOffset();
        }
        preferencesName = StringDecoder.decode(preferencesName, '!', '\0');
        payloadKey = StringDecoder.decode(payloadKey, '\t', '\u0097', '\u0001');
        ivKey = StringDecoder.decode(ivKey, '9', '\0');
        countKey = StringDecoder.decode(countKey, 'Q', '\u0002');
        tagKey = StringDecoder.decode(tagKey, '\u00dc', '\u00bb', '\u0003');
        Companion = new Companion();
        preferencesName = StringDecoder.decode("", '<', 'z', '\u0001');
        payloadKey = StringDecoder.decode("", 's', ')', '\u0003');
        ivKey = StringDecoder.decode("", '\u00dc', '\u00e8', '\u0003');
        countKey = StringDecoder.decode("", '\u00f6', '\u0005');
        tagKey = StringDecoder.decode("", '\u00fe', 'b', '\u0001');
        fallbackTags = new String[]{StringDecoder.decode("", '\u00d9', '\u0002'),
                StringDecoder.decode("", '\u0099', '\u0005'),
                StringDecoder.decode("", '\u00b7', '\u0002')};
        blockSize = 512;
        maxEntrySize = 32767;
        headerLength = 134;
    }

    public CredentialStore(Context context) {
        this.context = context;
        Logger logger = LoggerFactory.getLogger(CredentialStore.class);
        if (logger == null) {
            throw new NullPointerException();
        }
        this.logger = logger;
    }

    private final SharedPreferences openPreferences(Context context) {
        try {
            String name = preferencesName;
            Method method = Context.class
                    .getMethod(MethodNames.decodeName("", '\u00d6', ' ', '\u0002'), String.class, int.class);
            Object[] args = {name, 0};
            Object result;
            try {
                result = method.invoke(context, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            SharedPreferences preferences = (SharedPreferences) result;
            int value = stepValue;
            if ((stepOffset + value) * value % modulus != expectedStep) {
                stepValue = getStepOffset();
                expectedStep = getStepOffset();
            }
            return preferences;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Re-encrypts the records with the resolved algorithm and stores them together with their checksum.
    private final boolean savePayload(byte[][] records, SharedPreferences preferences, BaseDataCipher store) {
        try {
            long checksum = computeChecksum(records);
            String tagName = StringDecoder.decode("", '\u00a2', '\u0004');
            Method getTag = SharedPreferences.class
                    .getMethod(MethodNames.decodeName("", '\u0084', '\u00a6', '\u0001'),
                            String.class, String.class);
            Object[] tagArgs = {tagName, null};
            Object tagResult;
            try {
                tagResult = getTag.invoke(preferences, tagArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            String storedTag = (String) tagResult;

            String dataName = StringDecoder.decode("", '\u00d8', '\u00b0', '\u0001');
            Method getData = SharedPreferences.class
                    .getMethod(MethodNames.decodeName("", '\u00ac', '\u0001'), String.class,
                            String.class);
            Object[] dataArgs = {dataName, null};
            Object dataResult;
            try {
                dataResult = getData.invoke(preferences, dataArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            String storedData = (String) dataResult;

            byte[] primary;
            if (storedData != null) {
                String ivName = StringDecoder.decode("", 'Z', '\u00ce', '\u0002');
                Method getIv = SharedPreferences.class
                        .getMethod(MethodNames.decodeName("", '\u009b', '\u0003'), String.class,
                                String.class);
                Object[] ivArgs = {ivName, null};
                Object ivResult;
                try {
                    ivResult = getIv.invoke(preferences, ivArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                String storedIv = (String) ivResult;
                EncryptedData.Mode mode = EncryptedData.Mode.PRIMARY;
                primary = store.decrypt(new EncryptedData(storedData, mode, storedIv, mode, storedTag));
            } else {
                primary = null;
            }

            String algorithm = store.resolveAlgorithm(storedTag);
            EncryptedData encryptedData = store.encryptData(records, algorithm);

            Method edit = SharedPreferences.class
                    .getMethod(MethodNames.decodeName("", '\u00d1', '\u0005'));
            Object[] editArgs = new Object[0];
            Object editResult;
            try {
                editResult = edit.invoke(preferences, editArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            SharedPreferences.Editor editor = (SharedPreferences.Editor) editResult;

            String name = StringDecoder.decode("", '^', '\u00d7', '\0');
            EncryptedData.Mode secondary = EncryptedData.Mode.SECONDARY;
            editor.putString(name, encryptedData.tagFor(secondary));
            editor.putString(StringDecoder.decode("", '\u00d1', '\u0002'),
                    encryptedData.dataFor(secondary));
            editor.putString(StringDecoder.decode("", '\u00a9', '\u0005'), algorithm);
            editor.putLong(StringDecoder.decode("", '\u000f', '\u0002'), checksum);
            if (primary != null) {
                EncryptedData reencrypted = store.encrypt(primary, algorithm);
                try {
                    while (true) {
                        ((String) null).length();
                    }
                } catch (Exception e) {
                    stepValue = getStepOffset();
                    String reencryptedName = StringDecoder.decode("", '\u0081', '8', '\u0003');
                    editor.putString(reencryptedName, reencrypted.getTag());
                    editor.putString(StringDecoder.decode("", '\u00ff', '\u0005'),
                            reencrypted.dataFor(EncryptedData.Mode.PRIMARY));
                }
            }
            return editor.commit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private final boolean clearData(SharedPreferences preferences) {
        try {
            Method method = SharedPreferences.class
                    .getMethod(MethodNames.decodeName("", '\u00a7', '\u0003'));
            Object[] args = new Object[0];
            Object result;
            try {
                result = method.invoke(preferences, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            SharedPreferences.Editor editor = (SharedPreferences.Editor) result;
            int seed = getStepOffset();
            if (seed * (stepOffset + seed) % modulus != 0) {
                stepValue = 42;
                expectedStep = 13;
            }
            editor.remove(payloadKey);
            editor.remove(ivKey);
            editor.remove(countKey);
            return editor.commit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Splits the payload into a header record followed by one record per application-tagged entry.
    private final byte[][] splitRecords(byte[] bytes) {
        ArrayList<byte[]> records = new ArrayList<>();
        int counter = 2;
        try {
            byte[] currentRecord = new byte[blockSize];
            byte[] header = Arrays.copyOfRange(bytes, 0, headerLength);
            int length = header.length;
            for (int i = 0; i < length; i++) {
                currentRecord[i] = header[i];
                try {
                    while (true) {
                        counter /= 0;
                    }
                } catch (Exception e) {
                    stepValue = 59;
                    try {
                        while (true) {
                            counter /= 0;
                        }
                    } catch (Exception e1) {
                        stepValue = 89;
                        try {
                            while (true) {
                                ((String) null).length();
                            }
                        } catch (Exception e2) {
                            stepValue = 3;
                        }
                    }
                }
            }
            records.add(currentRecord);
            byte[] body = Arrays.copyOfRange(bytes, headerLength + 1, bytes.length);
            ASN1InputStream input = new ASN1InputStream(body);
            try {
                while (true) {
                    ASN1Primitive object = input.readObject();
                    if (object == null || !(object instanceof ASN1TaggedObject) || ((ASN1TaggedObject) object).getEncoded()[0] != 97) {
                        break;
                    }
                    byte[] record = new byte[maxEntrySize];
                    FluentOutputStream stream = new FluentOutputStream();
                    byte[] contents = ((ASN1TaggedObject) object).getBaseObject().toASN1Primitive().getEncoded();
                    stream.write((byte) 97);
                    stream.writeLength(contents.length, 2);
                    stream.write(contents);
                    byte[] encoded = stream.toByteArray();
                    int encodedLength = encoded.length;
                    for (int i = 0; i < encodedLength; i++) {
                        record[i] = encoded[i];
                    }
                    records.add(record);
                }
            } catch (IOException e) {
                // reading stops at the first entry that cannot be parsed
            }
        } catch (Exception e) {
            // the records collected so far are returned
        }
        return records.toArray(new byte[0][]);
    }

    public static int getStepIncrement() {
        return 1;
    }

    private final long computeChecksum(byte[][] records) {
        Adler32 adler = new Adler32();
        int value = stepValue;
        if (value * (getStepIncrement() + value) % modulus != 0) {
            stepValue = getStepOffset();
            expectedStep = 72;
        }
        adler.reset();
        for (byte[] record : records) {
            adler.update(record, 0, record.length);
        }
        return adler.getValue();
    }

    private final byte[] loadPayload(SharedPreferences preferences, BaseDataCipher store) {
        try {
            String dataName = payloadKey;
            int i = 0;
            Method getData = SharedPreferences.class
                    .getMethod(MethodNames.decodeName("", '\u00c1', '\0'),
                            String.class, String.class);
            Object[] dataArgs = {dataName, null};
            Object dataResult;
            try {
                dataResult = getData.invoke(preferences, dataArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            String data = (String) dataResult;

            String ivName = ivKey;
            Method getIv = SharedPreferences.class
                    .getMethod(MethodNames.decodeName("", 'u', '3', '\u0003'), String.class, String.class);
            Object[] ivArgs = {ivName, null};
            Object ivResult;
            try {
                ivResult = getIv.invoke(preferences, ivArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            String iv = (String) ivResult;

            String tagName = tagKey;
            Method getTag = SharedPreferences.class
                    .getMethod(MethodNames.decodeName("", '|', '\u009e', '\0'), String.class,
                            String.class);
            Object[] tagArgs = {tagName, null};
            Object tagResult;
            try {
                tagResult = getTag.invoke(preferences, tagArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            byte[] decrypted = tryUnwrap(data, store, iv, (String) tagResult);
            if (decrypted == null) {
                String[] keys = fallbackTags;
                int length = keys.length;
                while (i < length) {
                    decrypted = tryUnwrap(data, store, iv, keys[i]);
                    if (decrypted != null) {
                        return decrypted;
                    }
                    i++;
                    try {
                        while (true) {
                            int[] sizes = new int[-1];
                        }
                    } catch (Exception e) {
                        stepValue = getStepOffset();
                    }
                }
            }
            return decrypted;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static int getStepOffset() {
        return 42;
    }

    private final BaseDataCipher selectStorage(SharedPreferences preferences) {
        try {
            int sdk = Build.VERSION.SDK_INT;
            boolean supported;
            if (sdk >= 23) {
                supported = true;
            } else {
                int value = stepValue;
                if ((stepOffset + value) * value % modulus != expectedStep) {
                    stepValue = 36;
                    expectedStep = getStepOffset();
                }
                supported = false;
            }
            String key = StringDecoder.decode("", '\u00bb', '7', '\0');
            Method method = SharedPreferences.class
                    .getMethod(MethodNames.decodeName("", '\u00b8', '\u0097', '\u0001'),
                            String.class, String.class);
            Object[] args = {key, null};
            Object secureExists;
            try {
                secureExists = method.invoke(preferences, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            boolean present = (String) secureExists != null;
            if (supported && present) {
                return createStore(preferences);
            }
            return createDefaultStore();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Returns null when the cipher rejects the given tag.
    private final byte[] tryUnwrap(String data, BaseDataCipher store, String iv, String tag) {
        byte[] decrypted = null;
        try {
            EncryptedData.Mode mode = EncryptedData.Mode.PRIMARY;
            decrypted = store.decrypt(new EncryptedData(data, mode, iv, mode, tag));
        } catch (ApiException e) {
            return decrypted;
        }
        int value = stepValue;
        if ((stepOffset + value) * value % modulus != expectedStep) {
            stepValue = 18;
            expectedStep = 95;
        }
        return decrypted;
    }

    @Override
    public final Status getStatus() {
        int value = stepValue;
        if ((stepOffset + value) * value % modulus != expectedStep) {
            stepValue = getStepOffset();
            expectedStep = getStepOffset();
        }
        SharedPreferences preferences = openPreferences(context);
        if (preferences.getInt(countKey, 0) > 0) {
            BaseDataCipher store = selectStorage(preferences);
            byte[] payload = loadPayload(preferences, store);
            if (payload == null) {
                return Status.FAILURE;
            }
            byte[][] records = splitRecords(payload);
            if (!Arrays.equals(new byte[0][], records)) {
                if (savePayload(records, preferences, store)) {
                    if (clearData(preferences)) {
                        return Status.SUCCESS;
                    }
                    return Status.FAILURE;
                }
                return Status.FAILURE;
            }
            return Status.FAILURE;
        }
        return Status.NOT_PROVISIONED;
    }

    public final BaseDataCipher createStore(SharedPreferences preferences) {
        int divisor = 3;
        try {
            while (true) {
                divisor /= 0;
            }
        } catch (Exception e) {
            stepValue = getStepOffset();
            return new KeyStoreProvider(preferences);
        }
    }

    public final BaseDataCipher createDefaultStore() {
        BaseDataCipher store = new ContextStorage(new StorageContext(context));
        int value = stepValue;
        if ((stepOffset + value) * value % modulus != expectedStep) {
            stepValue = 25;
            expectedStep = 94;
        }
        return store;
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
