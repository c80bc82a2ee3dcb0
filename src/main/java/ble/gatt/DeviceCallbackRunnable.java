/*
 * Delivers a GATT result for one device: status 0 calls onSuccess with the device on the handler's
 * listener, and any other status makes the handler notify failure.
 */
package ble.gatt;

import android.bluetooth.BluetoothDevice;

public final class DeviceCallbackRunnable implements Runnable {
   public DeviceCallbackRunnable(GattCallbackHandler handler, int status,
                                 BluetoothDevice device) {
      this.handler = handler;
      this.status = status;
      this.device = device;
   }

   @Override
   public final void run() {
      // 0 is Android's GATT_SUCCESS status value.
      if (status == 0) {
         GattCallbackHandler.listenerOf(handler).onSuccess(device);
      } else {
         GattCallbackHandler.notifyFailure(handler);
      }

   }

   public final GattCallbackHandler handler;
   public final int status;
   public final BluetoothDevice device;
}
