package ble.gatt;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.Calendar;

import javax.security.auth.x500.X500Principal;

public class KeyPairFactory {
    public static String label;

    static {
        label = "";
        label = StringDecoder.decode(label, '\u00bb', '\u0001');
    }

    /**
     * Create a new key pair, returning its public portion as a byte array
     */
    public static byte[] createPublicKey(Context context, String id) throws IOException,
            InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
            CertificateException {
        KeyStore.getInstance(StringDecoder.decode("", '\u00fb', '\u0000')).load(null);
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 30);
        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                .setAlias(id)
                .setSubject(new X500Principal(StringDecoder.decodeKeyed("", '\u001d', '+', '\u0003') + id))
                .setSerialNumber(BigInteger.ONE)
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build();
        KeyPairGenerator generator = KeyPairGenerator.getInstance(StringDecoder.decode("", '\u000e', '\u0005'),
                StringDecoder.decode("", '\u00c5', '\u0000'));
        generator.initialize(spec);
        return generator.generateKeyPair().getPublic().getEncoded();
    }
}
