/*
 * Receives GATT server events without acting on them. Read, descriptor and execute-write requests
 * are ignored, and the remaining callbacks only turn their payload, state or status into text
 * through HexUtils and GattErrors and discard it. No state is kept between callbacks.
 */
package ble.gatt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;

import com.assaabloy.mobilekeys.api.ble.util.GattErrors;
import com.assaabloy.mobilekeys.common.tools.HexUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GattServerLogger extends BluetoothGattServerCallback {
   private final Logger logger = LoggerFactory.getLogger(GattServerLogger.class);
   
   /**
    * Left empty; requestId, offset and the characteristic are not used.
    */
   @Override
   public void onCharacteristicReadRequest(BluetoothDevice device,
                                           int requestId, int offset,
                                           BluetoothGattCharacteristic characteristic) {
   }

   @Override
   public void onCharacteristicWriteRequest(BluetoothDevice device,
                                            int requestId,
                                            BluetoothGattCharacteristic characteristic,
                                            boolean preparedWrite,
                                            boolean responseNeeded,
                                            int offset,
                                            byte[] value) {
      // The written bytes are converted to hex and the string dropped; preparedWrite,
      // responseNeeded and offset are not examined.
      HexUtils.toHex(value);
   }

   @Override
   public void onConnectionStateChange(BluetoothDevice device,
                                       int status, int newState) {
      // Only reads the address and maps newState and status to text; this class keeps no
      // connection state.
      device.getAddress();
      GattErrors.connectionStateToString(newState);
      GattErrors.gattConnectionStatusToMessage(status);
   }

   /**
    * Empty, like the other request callbacks here.
    */
   @Override
   public void onDescriptorReadRequest(BluetoothDevice device,
                                       int requestId, int offset,
                                       BluetoothGattDescriptor descriptor) {
   }

   @Override
   public void onDescriptorWriteRequest(BluetoothDevice device,
                                        int requestId,
                                        BluetoothGattDescriptor descriptor,
                                        boolean preparedWrite,
                                        boolean responseNeeded,
                                        int offset,
                                        byte[] value) {
   }

   /**
    * Execute-write events are ignored whether execute is true or false.
    */
   @Override
   public void onExecuteWrite(BluetoothDevice device,
                              int requestId, boolean execute) {
   }

   @Override
   public void onNotificationSent(BluetoothDevice device, int status) {
      // The status is mapped with gattStatusToMessage, the same helper onServiceAdded uses.
      GattErrors.gattStatusToMessage(status);
   }

   @Override
   public void onServiceAdded(int status, BluetoothGattService service) {
      // The service itself is not inspected; only its status is mapped to text.
      GattErrors.gattStatusToMessage(status);
   }
}
