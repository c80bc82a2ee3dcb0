package ble.gatt;

import android.content.Context;

public class BleScannerFactory {

    public BleScannerBase createScanner(Context context, GattHandler resultSink, ScanConfig scanConfig,
                                        ScanParameters scanParameters) {
        if (android.os.Build.VERSION.SDK_INT > 23) {
            return new Api24Scanner(context, resultSink, scanConfig, scanParameters);
        } else if (android.os.Build.VERSION.SDK_INT >= 21) {
            return new LollipopBleScanner(context, resultSink, scanConfig, scanParameters);
        } else if (android.os.Build.VERSION.SDK_INT >= 18) {
            return new LegacyBleScanner(context, resultSink, scanConfig, scanParameters);
        } else {
            throw new IllegalStateException(
                    StringCodec.decodeWithKey("", '¾', '®', '\u0002'));
        }
    }

}
