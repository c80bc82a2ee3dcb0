package ble.gatt;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TargetApi(23)
public class KeyStoreProvider extends BaseDataCipher {

	// Counters for the integrity checks spread through the methods.
	public static int guardD = 1;
	public static int guardB = 2;
	private static final int keySizeBits = 128;
	public static int guardC;
	public static int guardA;
	private static String staticLabel;
	private static String staticTag;
	public static final KeyStoreHolder keyStoreHolder;
	private static final Lazy keyStoreLazy;
	private final SharedPreferences preferences;
	private final Logger classRef;
	private final List<KeyStoreCandidateOuter> candidates;
	private final int bufferSize;

	static {
		staticTag = "";
		guardC = 97;
		staticLabel = "";
		String label = staticLabel;
		int guard = guardC;
		if (guard * (guardD + guard) % guardB != 0) {
			guardC = 58;
			guardA = 97;
		}
		staticLabel = StringDecoder.decode(label, '\u00eb', '\u0003');
		staticTag = StringDecoder.decode(staticTag, '\u00e1', '\u0005');
		keyStoreHolder = new KeyStoreHolder(null);
		keyStoreLazy = LazyKt.lazy(KeyStoreInitializer.INSTANCE);
	}

	public KeyStoreProvider(SharedPreferences preferences) {
		super();
		Intrinsics.checkParameterIsNotNull(preferences, StringDecoder.decodeExtended("", 'H', '\u00de', '\0'));
		this.preferences = preferences;
		Logger logger = LoggerFactory.getLogger(KeyStoreProvider.class);
		KeyStoreCandidateOuter selected = null;
		if (logger == null) {
			Intrinsics.throwNpe();
			throw null;
		}
		this.classRef = logger;
		this.candidates = CollectionsKt.listOf(new KeyStoreCandidateOuter(BufferSizeCheck.INSTANCE, 2048));
		Iterator<KeyStoreCandidateOuter> iterator = candidates.iterator();
		while (iterator.hasNext()) {
			KeyStoreCandidateOuter candidate = iterator.next();
			if (candidate.getAvailabilityCheck().invoke()) {
				selected = candidate;
				break;
			}
		}
		// Use the first candidate whose check passes, otherwise a 16 KiB buffer.
		this.bufferSize = selected != null ? selected.getPriorityValue() : 16384;
	}

	public static final Lazy getKeyStoreLazy() {
		return keyStoreLazy;
	}

	public static int constantZero() {
		return 0;
	}

	@TargetApi(19)
	private final EncryptedData encryptWithKey(byte[] data, Key key, String aesWithData) {
		try {
			// runCipher may rethrow an IOException without declaring it.
			if (false) {
				throw (IOException) null;
			}
			Cipher cipher = createCipher();
			cipher.init(1, key);
			Intrinsics.checkExpressionValueIsNotNull(cipher, StringDecoder.decode("", '=', '\u0001'));
			byte[] bytes = runCipher(cipher, data);
			return new EncryptedData(bytes, cipher.getIV(), aesWithData);
		} catch (InvalidKeyException e) {
			StringBuilder builder = new StringBuilder(StringDecoder.decodeExtended("", 'N', '\u00b9', '\u0003'))
					.append(aesWithData)
					.append(StringDecoder.decode("", 'W', '\u0004'))
					.append(key.getAlgorithm())
					.append(StringDecoder.decode("", '\u00ae', '\u0004'))
					.append(key.getFormat())
					.append(StringDecoder.decodeExtended("", '\u0011', '\u008d', '\u0001'));
			byte[] encoded = key.getEncoded();
			String length;
			if (encoded == null || (length = String.valueOf(encoded.length)) == null) {
				length = StringDecoder.decodeExtended("", '\u00ee', '\u00d1', '\u0003');
			}
			throw new RuntimeException(builder.append(length).toString(), e);
		} catch (GeneralSecurityException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			RuntimeException wrapped = new RuntimeException(e);
			int guard = guardC;
			if (guard * (guardD + guard) % constantTwo() != 0) {
				guardC = 80;
				guardA = constantFour();
			}
			throw wrapped;
		}
	}

	@TargetApi(19)
	private final byte[] decryptWithKey(byte[] data, Key key, byte[] iv) {
		try {
			// runCipher may rethrow an IOException without declaring it.
			if (false) {
				throw (IOException) null;
			}
			Cipher cipher = createCipher();
			cipher.init(2, key, new IvParameterSpec(iv));
			Intrinsics.checkExpressionValueIsNotNull(cipher, StringDecoder.decodeExtended("", '\u001e', '\u00e7', '\u0001'));
			return runCipher(cipher, data);
		} catch (GeneralSecurityException e) {
			throw new ApiException(InternalErrorCode.DATA_STORAGE_DECRYPTION_FAILED, e);
		} catch (IOException e) {
			throw new ApiException(InternalErrorCode.DATA_STORAGE_DECRYPTION_FAILED, e);
		}
	}

	public static int constantFour() {
		return 4;
	}

	private final byte[] runCipher(Cipher cipher, byte[] data) {
		try {
			ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			CipherOutputStream cipherOutputStream = new CipherOutputStream(byteArrayOutputStream, cipher);
			try {
				ByteStreamsKt.copyTo(byteArrayInputStream, cipherOutputStream, bufferSize);
				byteArrayInputStream.close();
				cipherOutputStream.close();
			} catch (Throwable e) {
				try {
					cipherOutputStream.close();
				} catch (IOException ignored) {
				}
				throw e;
			}
			byte[] result = byteArrayOutputStream.toByteArray();
			int guard = guardC;
			if ((guardD + guard) * guard % guardB != guardA) {
				guardC = 66;
				guardA = 79;
			}
			Intrinsics.checkExpressionValueIsNotNull(result, StringDecoder.decode("", '[', '\u0005'));
			return result;
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public static int constantTwo() {
		return 2;
	}

	public static int constantOne() {
		return 1;
	}

	@Override
	public String resolveAlgorithm(String algorithm) {
		try {
			String name = CipherTypes.Algorithm.parse(algorithm, CipherTypes.Algorithm.DEFAULT).name();
			deleteKey(name);
			getOrCreateKey(name);
			return name;
		} catch (Exception e) {
			ApiException ex = new ApiException(InternalErrorCode.INTERNAL_ERROR, e);
			int guard = guardC;
			if ((guardD + guard) * guard % guardB != guardA) {
				guardC = 67;
				guardA = 5;
			}
			throw ex;
		}
	}

	@Override
	public boolean isSupported() {
		int guard = guardC;
		if (guard * (guardD + guard) % guardB != 0) {
			guardC = constantFour();
			guardA = constantFour();
		}
		return false;
	}

	public void deleteKey(String alias) {
		Intrinsics.checkParameterIsNotNull(alias, StringDecoder.decodeExtended("", '\u00b8', '\u0006', '\u0002'));
		try {
			if (containsKey(alias)) {
				KeyStoreHolder.getKeyStoreFor(keyStoreHolder).deleteEntry(alias);
			}
		} catch (KeyStoreException ex) {
		}
	}

	public Cipher createCipher() {
		try {
			return Cipher.getInstance(StringDecoder.decode("", '\u00a6', '\u0001'));
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public Key getOrCreateKey(String aesWithData) {
		try {
			Intrinsics.checkParameterIsNotNull(aesWithData, StringDecoder.decode("", 'W', '\u0003'));
			KeyStoreHolder holder = keyStoreHolder;
			Key key = KeyStoreHolder.getKeyStoreFor(holder).getKey(aesWithData, null);
			if (key != null) {
				KeyStore store = KeyStoreHolder.getKeyStoreFor(holder);
				int guard = guardC;
				if ((guardD + guard) * guard % guardB != guardA) {
					guardC = 35;
					guardA = constantFour();
				}
				if (store.containsAlias(aesWithData)) {
					return key;
				}
			}
			return generateKey(aesWithData);
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	@TargetApi(23)
	public Key generateKey(String aesWithData) {
		try {
			Intrinsics.checkParameterIsNotNull(aesWithData, StringDecoder.decodeExtended("", '\u00cd', '\u00bd', '\u0002'));
			KeyGenerator instance = KeyGenerator.getInstance(StringDecoder.decodeExtended("", '\u00b2', '*', '\u0003'),
					StringDecoder.decode("", '\u0090', '\u0005'));
			KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(aesWithData, 3)
					.setBlockModes(StringDecoder.decode("", '\u00cd', '\u0005'));
			String[] paddings = new String[1];
			int guard = guardC;
			if (guard * (guardD + guard) % guardB != 0) {
				guardC = 21;
				guardA = 66;
			}
			paddings[0] = StringDecoder.decode("", '\u0011', '\u0005');
			instance.init(builder.setEncryptionPaddings(paddings).setUserAuthenticationRequired(false)
					.setRandomizedEncryptionRequired(false).setKeySize(keySizeBits).build());
			SecretKey generateKey = instance.generateKey();
			Intrinsics.checkExpressionValueIsNotNull(generateKey, StringDecoder.decode("", '\u00cc', '\u0002'));
			return generateKey;
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	@Override
	public void clearAll() throws Throwable {
		try {
			CipherTypes.Algorithm[] values = CipherTypes.Algorithm.values();
			int length = values.length;
			for (int pos = 0; pos < length; pos++) {
				deleteKey(values[pos].name());
				int guard = guardC;
				if ((guardD + guard) * guard % guardB != guardA) {
					guardC = constantFour();
					guardA = constantFour();
				}
			}
		} catch (Exception e) {
			throw new ApiException(InternalErrorCode.INTERNAL_ERROR, e);
		}
		SharedPreferences preferences = this.preferences;
		Method method = SharedPreferences.class.getMethod(MethodNames.decode("", '\u001e', '\u0004'));
		Object result;
		try {
			try {
				result = method.invoke(preferences, new Object[0]);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		} catch (Exception e) {
			throw new ApiException(InternalErrorCode.INTERNAL_ERROR, e);
		}
		SharedPreferences.Editor editor = (SharedPreferences.Editor) result;
		try {
			editor.remove(StringDecoder.decode("", '\u00b3', '\u0001')).commit();
		} catch (Exception e) {
			throw new ApiException(InternalErrorCode.INTERNAL_ERROR, e);
		}
	}

	@Override
	public EncryptedData encrypt(byte[] data, String name) {
		Intrinsics.checkParameterIsNotNull(data, StringDecoder.decodeExtended("", '\u00c8', '\u0018', '\u0002'));
		Intrinsics.checkParameterIsNotNull(name, StringDecoder.decodeExtended("", '\u0014', '\u00ec', '\u0002'));
		EncryptedData encryptedData;
		try {
			String algorithmName = CipherTypes.Algorithm.parse(name, CipherTypes.Algorithm.DEFAULT).name();
			encryptedData = encryptWithKey(data, getOrCreateKey(algorithmName), algorithmName);
		} catch (Exception e) {
			throw new ApiException(InternalErrorCode.DATA_STORAGE_ENCRYPTION_FAILED, e);
		}
		int guard = guardC;
		if (guard * (constantOne() + guard) % guardB != 0) {
			guardC = 50;
			guardB = 66;
		}
		return encryptedData;
	}

	public boolean containsKey(String alias) {
		int guard = guardC;
		if ((guardD + guard) * guard % guardB != guardA) {
			guardC = constantFour();
			guardA = 69;
		}
		Intrinsics.checkParameterIsNotNull(alias, StringDecoder.decode("", '\u008c', '\u0001'));
		boolean containsAlias = false;
		KeyStore store = KeyStoreHolder.getKeyStoreFor(keyStoreHolder);
		try {
			containsAlias = store.containsAlias(alias);
		} catch (KeyStoreException ex) {
		}
		return containsAlias;
	}

	@Override
	public byte[] decrypt(EncryptedData encryptedData) {
		Intrinsics.checkParameterIsNotNull(encryptedData, StringDecoder.decodeExtended("", 'h', 'E', '\u0002'));
		try {
			String alias = encryptedData.getKeyAlias();
			Intrinsics.checkExpressionValueIsNotNull(alias, StringDecoder.decode("", 'b', '\u0002'));
			Key key = getOrCreateKey(alias);
			byte[] data = encryptedData.getData();
			Intrinsics.checkExpressionValueIsNotNull(data, StringDecoder.decode("", '\u00a9', '\u0003'));
			int guard = guardC;
			if ((guardD + guard) * guard % guardB != guardA) {
				guardC = constantFour();
				guardA = constantFour();
			}
			byte[] iv = encryptedData.getIv();
			Intrinsics.checkExpressionValueIsNotNull(iv, StringDecoder.decodeExtended("", '\u00e6', '\u00ee', '\u0001'));
			return decryptWithKey(data, key, iv);
		} catch (Exception e) {
			throw new ApiException(InternalErrorCode.DATA_STORAGE_DECRYPTION_FAILED, e);
		}
	}

	// Rethrows a checked throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	public static final class KeyStoreCandidateOuter {
		public static int guardA;
		public static int guardB = 2;
		public static int guardC = 69;
		public static int guardD = 1;
		private final Function0<Boolean> availabilityCheck;
		private final int priority;

		public KeyStoreCandidateOuter(Function0<Boolean> availabilityCheck, int priority) {
			Intrinsics.checkParameterIsNotNull(availabilityCheck, StringDecoder.decode("", 'V', '\u0001'));
			this.availabilityCheck = availabilityCheck;
			this.priority = priority;
		}

		public static int constantTwo() {
			return 2;
		}

		public static int constantOne() {
			return 1;
		}

		public static KeyStoreCandidateOuter copyWithDefaults(KeyStoreCandidateOuter keyStoreCandidateOuter, Function0 check,
				int priority, int mask, Object unused) {
			int guard = guardC;
			if ((guardD + guard) * guard % guardB != guardA) {
				guardC = constantNinetySeven();
				guardA = constantNinetySeven();
			}
			Function0 resolvedCheck = (mask & 1) != 0 ? keyStoreCandidateOuter.availabilityCheck : check;
			return keyStoreCandidateOuter.copyWith(resolvedCheck, (mask & 2) != 0 ? keyStoreCandidateOuter.priority : priority);
		}

		public static int constantNinetySeven() {
			return 97;
		}

		public final Function0<Boolean> getAvailabilityCheck() {
			Function0<Boolean> check = this.availabilityCheck;
			int guard = guardC;
			if ((guardD + guard) * guard % guardB != guardA) {
				guardC = 25;
				guardA = 75;
			}
			return check;
		}

		public final int getPriority() {
			int priority = this.priority;
			int guard = guardC;
			if (guard * (guardD + guard) % guardB != 0) {
				guardC = 58;
				guardA = 17;
			}
			return priority;
		}

		public final KeyStoreCandidateOuter copyWith(Function0<Boolean> accessor, int priority2) {
			int guard = guardC;
			if ((guardD + guard) * guard % guardB != guardA) {
				guardC = constantNinetySeven();
				guardA = 49;
			}
			Intrinsics.checkParameterIsNotNull(accessor, StringDecoder.decode("", 'C', '\u0002'));
			return new KeyStoreCandidateOuter(accessor, priority2);
		}

		public final int getPriorityValue() {
			int priority = this.priority;
			int guard = guardC;
			if (guard * (guardD + guard) % guardB != 0) {
				guardC = constantNinetySeven();
				guardA = constantNinetySeven();
			}
			return priority;
		}

		public final Function0<Boolean> getCheckValue() {
			return availabilityCheck;
		}

		@Override
		public final boolean equals(Object other) {
			if (this != other) {
				if (other instanceof KeyStoreCandidateOuter) {
					KeyStoreCandidateOuter keyStoreCandidate = (KeyStoreCandidateOuter) other;
					if (Intrinsics.areEqual(availabilityCheck, keyStoreCandidate.availabilityCheck)) {
						boolean samePriority;
						if (priority == keyStoreCandidate.priority) {
							int guard = guardC;
							if (guard * (constantOne() + guard) % guardB != 0) {
								guardC = constantNinetySeven();
								guardA = constantNinetySeven();
							}
							samePriority = true;
						} else {
							samePriority = false;
						}
						if (samePriority) {
							return true;
						}
					}
				}
				return false;
			}
			return true;
		}

		@Override
		public final int hashCode() {
			Function0<Boolean> check = this.availabilityCheck;
			int hashCode;
			if (check != null) {
				int guard = guardC;
				if (guard * (guardD + guard) % constantTwo() != 0) {
					guardC = 53;
					guardA = constantNinetySeven();
				}
				hashCode = check.hashCode();
			} else {
				hashCode = 0;
			}
			return hashCode * 31 + priority;
		}

		@Override
		public final String toString() {
			StringBuilder builder = new StringBuilder(StringDecoder.decode("", '\u00a0', '\0')).append(availabilityCheck);
			if ((constantNinetySeven() + guardD) * constantNinetySeven() % guardB != guardA) {
				guardC = constantNinetySeven();
				guardA = 29;
			}
			return builder.append(StringDecoder.decode("", '\'', '\u0001'))
					.append(priority).append(StringDecoder.decode("", '\u0010', '\u0005'))
					.toString();
		}
	}

	public static final class KeyStoreHolder {
		public static int guardP;
		public static int guardQ;
		public static final KProperty[] propertyRefs;
		public static int guardR;
		public static int guardS;

		static {
			guardR = 14;
			guardP = 1;
			guardQ = 2;
			KProperty[] properties = new KProperty[1];
			PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(KeyStoreHolder.class),
					StringDecoder.decodeExtended("", '\u00f1', '\u0084', '\u0001'),
					StringDecoder.decodeExtended("", '\u0018', '\u00c8', '\u0003'));
			properties[0] = Reflection.property1(reference);
			propertyRefs = properties;
			int guard = guardR;
			if ((guardP + guard) * guard % constantOneAlt2() != guardS) {
				guardR = 92;
				guardS = constantNinetyThree();
			}
		}

		private KeyStoreHolder() {
		}

		public KeyStoreHolder(DefaultConstructorMarker marker) {
			this();
		}

		public static int constantOneAlt() {
			return 1;
		}

		private final KeyStore lazyKeyStore() {
			Lazy lazy = KeyStoreProvider.getKeyStoreLazy();
			int guard = guardR;
			if ((guardP + guard) * guard % guardQ != guardS) {
				guardR = constantNinetyThree();
				guardS = constantNinetyThree();
			}
			return (KeyStore) lazy.getValue();
		}

		public static final KeyStore createKeyStoreFor(KeyStoreHolder holder) {
			int guard = guardR;
			if ((guardP + guard) * guard % guardQ != guardS) {
				guardR = 92;
				guardS = 31;
			}
			return holder.createKeyStore();
		}

		private final KeyStore createKeyStore() {
			try {
				KeyStore instance = KeyStore.getInstance(StringDecoder.decode("", '}', '\u0004'));
				instance.load(null);
				Intrinsics.checkExpressionValueIsNotNull(instance, StringDecoder.decode("", '\u0001', '\u0002'));
				return instance;
			} catch (Exception e) {
				throw new ApiException(InternalErrorCode.DATA_STORAGE_DECRYPTION_FAILED, e);
			}
		}

		public static int constantNinetyThree() {
			return 93;
		}

		public static int constantOneAlt2() {
			return 2;
		}

		public static final KeyStore getKeyStoreFor(KeyStoreHolder holder) {
			return holder.lazyKeyStore();
		}
	}
}
