/*
 * Chooses one of four connection implementations by the running Android API level and hands each
 * the same six arguments unchanged. Checks run from the newest level down, so the first match
 * wins: API 24 fails the O check, matches M and gets a BleGattConnector, while API 19 falls
 * through to BluetoothGattConnector.
 */
package ble.gatt;

import android.content.Context;
import android.os.Build;

import com.assaabloy.mobilekeys.api.ble.util.UuidPair;

import java.util.Map;

public class GattClientFactory {
    public BleGattConnection createClient(Context context, GattHandler bleClient, Map<Integer, UuidPair> profile, ConnectionListener listener, ClientOptions options, ClientOptions.ConnectionPriorityMode extras){
        // Check the Api level.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            return new Api26GattClient(context, bleClient, profile, listener,options, extras);
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            return new BleGattConnector(context, bleClient, profile, listener,options, extras);
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            return new Api21GattClient(context, bleClient, profile, listener, options, extras);
        }else{
            return new BluetoothGattConnector(context, bleClient, profile,listener, options, extras);
        }
    }

}
