/*
 * Adapts the shared GATT connector to API level 21 calls. Connections open through the
 * three-argument connectGatt, and MTU changes and connection priority are requested on the
 * BluetoothGatt after the matching session state is recorded. A negotiated MTU is passed on to the
 * data transport when one exists.
 */
package ble.gatt;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;

import com.assaabloy.mobilekeys.api.ble.SessionState;
import com.assaabloy.mobilekeys.api.ble.util.GattErrors;
import com.assaabloy.mobilekeys.api.ble.util.UuidPair;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TargetApi(
   value = 21
)
public class Api21GattClient extends BluetoothGattConnector {
   private final Logger logger3 = LoggerFactory.getLogger(Api21GattClient.class);

   public Api21GattClient(Context context, GattHandler handler, Map<Integer, ? extends UuidPair> uids,
                          ConnectionListener registry, ClientOptions options, ClientOptions.ConnectionPriorityMode optionsBuilder) {
      super(context, handler, uids, registry, options, optionsBuilder);
   }

   @Override
   public boolean canSkipSubscription(BluetoothGatt gatt) {
      // With MTU negotiation turned off this returns false and leaves the session state alone;
      // otherwise the result is whatever requestMtu reports for starting the request.
      if (!this.getConnectionConfig().shouldNegotiateMtu()) {
         return false;
      } else {
         // The state is set before requestMtu is issued, so it is already in place when the
         // request starts.
         this.setSessionState(SessionState.REQUESTING_MTU_UPDATE);
         return gatt.requestMtu(MAX_MTU);
      }
   }

   @Override
   public void requestConnectionPriority(BluetoothGatt gatt, int priority) {
      // -1 means no priority request, so neither the session state nor the gatt is touched.
      if (priority == -1) {
         return;
      }

      GattErrors.connectionPriorityToString(priority);
      this.setSessionState(SessionState.REQUEST_CONNECTION_PRIORITY);
      gatt.requestConnectionPriority(priority);
   }

   @Override
   public void setMtu(int mtu) {
      DataTransport transport = this.getDataTransport();

      // With no data transport yet, the MTU is dropped rather than stored.
      if (transport != null) {
         transport.setMtu(mtu);
      }
   }

   @Override
   public BluetoothGatt openGatt(BluetoothDevice device, BleGattCallback callback) {
      return device.connectGatt(this.getContext(),
              this.getConnectionConfig().autoConnect(), callback);
   }
}
