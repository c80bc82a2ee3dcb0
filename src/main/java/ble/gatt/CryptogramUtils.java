/*
 * Builds and checks encrypted, MAC-protected cryptograms carried in an AUTH_TAG TLV.
 * buildCryptogram joins three byte parts, encrypts them under the pair's encryption key with a
 * zero IV one algorithm block long, appends a truncated CMAC of the ciphertext, and wraps the
 * result. decryptAuthResponse reverses this, checking the MAC before it decrypts. The
 * decryptAndVerify methods then check the two 8-byte halves of the first 16 plaintext bytes,
 * either against expected bytes or against a counter-derived cryptogram. Every mismatch ends in a
 * SeosException.
 */
package ble.gatt;

import com.assaabloy.seos.access.crypto.SymmetricKeyPair;
import com.assaabloy.seos.access.domain.SeosTag;
import com.assaabloy.seos.access.internal.util.ArrayUtils;
import com.assaabloy.seos.access.internal.util.FluentOutputStream;
import com.assaabloy.seos.access.internal.util.HexUtils;
import com.assaabloy.seos.access.util.InvalidCounterException;
import com.assaabloy.seos.access.util.SeosException;

import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.Arrays;

public final class CryptogramUtils {
   public static final int FULL_BLOCK_LENGTH = 16;
   public static final int HALF_BLOCK_LENGTH = 8;
   /**
    * These are the bytes returned when useDefault is true; such a copy keeps the array's own
    * length, not FULL_BLOCK_LENGTH or HALF_BLOCK_LENGTH.
    */
   private static final byte[] DEFAULT_DATA_A = HexUtils.toBytes("");
   private static final byte[] DEFAULT_DATA_B = HexUtils.toBytes("");

   private CryptogramUtils() {
   }

   /**
    * Plaintext bytes 0–7 must equal expectedFirst and bytes 8–15 expectedSecond. The whole
    * plaintext is returned, including any bytes after the 16th.
    */
   public static final byte[] decryptAndVerify(byte[] response, SymmetricKeyPair keyPair, byte[] expectedFirst, byte[] expectedSecond) {
      byte[] plain = decryptAuthResponse(response, keyPair);
      requireEqual(Arrays.copyOfRange(plain, 0, 8), expectedFirst, "");
      requireEqual(Arrays.copyOfRange(plain, 8, 16), expectedSecond, "");
      return plain;
   }

   /**
    * Unlike decryptAndVerify, the first half is checked through verifyCryptogram, so a cryptogram
    * made for another counter raises InvalidCounterException instead of a plain validation
    * failure.
    */
   public static final byte[] decryptAndVerifyCounter(byte[] response, SymmetricKeyPair keyPair, short counter, byte[] expectedSecond) {
      byte[] plain = decryptAuthResponse(response, keyPair);
      verifyCryptogram(keyPair, Arrays.copyOfRange(plain, 0, 8), counter, "");
      requireEqual(Arrays.copyOfRange(plain, 8, 16), expectedSecond, "");
      return plain;
   }

   public static final byte[] generateChallenge(boolean useDefault) {
      return copyOrRandom(useDefault, DEFAULT_DATA_A, FULL_BLOCK_LENGTH);
   }

   public static final byte[] generateNonce(boolean useDefault) {
      return copyOrRandom(useDefault, DEFAULT_DATA_B, HALF_BLOCK_LENGTH);
   }

   // Returns a copy of the fixed bytes when requested, otherwise fresh random bytes.
   private static final byte[] copyOrRandom(boolean useDefault, byte[] defaults, int length) {
      byte[] result;
      if (useDefault) {
         result = ArrayUtils.copy(defaults);
      } else {
         result = new byte[length];
         (new SecureRandom()).nextBytes(result);
      }

      return result;
   }

   /**
    * On a mismatch, the first two bytes are read big-endian as a counter and the expected value is
    * rebuilt for it. For example, with counter 5 and a cryptogram starting 0x00 0x07,
    * embeddedCounter is 7; if the value for 7 matches, InvalidCounterException(7) is thrown, and
    * otherwise a generic failure. A cryptogram shorter than two bytes makes getShort throw.
    */
   public static final void verifyCryptogram(SymmetricKeyPair keyPair, byte[] cryptogram, short counter, String label) {
      if (!Arrays.equals(cryptogram, CryptogramFactory.forCounter(keyPair, counter).expected())) {
         short embeddedCounter = ByteBuffer.wrap(cryptogram).getShort();
         if (Arrays.equals(cryptogram, CryptogramFactory.forCounter(keyPair, embeddedCounter).expected())) {
            throw new InvalidCounterException(embeddedCounter);
         }

         StringBuilder message = new StringBuilder();
         message.append("Cryptogram data validation failed: ");
         message.append(label);
         throw new SeosException(message.toString());
      }

   }

   private static final void requireEqual(byte[] actual, byte[] expected, String label) {
      if (!Arrays.equals(actual, expected)) {
         StringBuilder message = new StringBuilder();
         message.append("Cryptogram data validation failed: ");
         message.append(label);
         throw new SeosException(message.toString());
      }
   }

   /**
    * The tag's value is read as ciphertext followed by an 8-byte MAC, so a 24-byte value splits
    * into 16 ciphertext bytes and 8 MAC bytes. The MAC is checked before decryption, so bytes that
    * fail it are never decrypted. A value shorter than 8 bytes makes copyOf throw.
    */
   public static final byte[] decryptAuthResponse(byte[] response, SymmetricKeyPair keyPair) {
      TlvResponse parsed = TlvResponse.parse(response);
      SeosTag tag = TlvResponse.AUTH_TAG;
      if (parsed.hasTag(tag)) {
         byte[] data = parsed.getValue(tag);
         byte[] payload = Arrays.copyOf(data, data.length - 8);
         MacUtils.requireMatch(MacUtils.truncate(keyPair.macKey().cmac(payload)), Arrays.copyOfRange(data, data.length - 8, data.length));
         return keyPair.encryptionKey().decrypt(Arrays.copyOf(data, data.length - 8), new byte[keyPair.encryptionAlgorithm().blockSize()], false);
      } else {
         throw new SeosException("Invalid response, expected response tag in the authentication template");
      }
   }

   /**
    * The MAC covers the ciphertext, not the plaintext. That is the layout decryptAuthResponse
    * expects, so feeding it this TLV's value with the same key pair gives back first, second and
    * third joined.
    */
   public static final TlvResponse buildCryptogram(SymmetricKeyPair keyPair, byte[] first, byte[] second, byte[] third) {
      byte[] plain = (new FluentOutputStream()).write(first).write(second).write(third).toByteArray();
      byte[] encrypted = keyPair.encryptionKey().encrypt(plain, new byte[keyPair.encryptionAlgorithm().blockSize()], false);
      byte[] mac = MacUtils.truncate(keyPair.macKey().cmac(encrypted));
      byte[] data = (new FluentOutputStream()).write(encrypted).write(mac).toByteArray();
      return new TlvResponse(TlvResponse.AUTH_TAG, data);
   }
}
