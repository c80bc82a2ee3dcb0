package ble.gatt;

import android.content.Context;

public class BleScannerFactory {

    public BleScannerBase createScanner(Context context, GattHandler resultSink, ScanConfig scanConfig,
                                        ScanParameters keyStore) {
        if (android.os.Build.VERSION.SDK_INT > 23) {
            return new Api24Scanner(context, resultSink, scanConfig, keyStore);
        } else if (android.os.Build.VERSION.SDK_INT >= 21) {
            return new LollipopBleScanner(context, resultSink, scanConfig, keyStore);
        } else if (android.os.Build.VERSION.SDK_INT >= 18) {
            return new LegacyBleScanner(context, resultSink, scanConfig, keyStore);
        } else {
            throw new IllegalStateException(
                    StringCodec.decodeWithKey("", '¾', '®', '\u0002'));
        }
    }

}
