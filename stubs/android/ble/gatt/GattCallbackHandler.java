/*
 * Stands in for a missing internal of the mobile-keys SDK: GattCallbackHandler, moves Android's GATT
 * server callbacks onto the server role's thread and hands them to it; a service added releases
 * the server's setup.
 */
package ble.gatt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import kotlin.jvm.functions.Function2;

public final class GattCallbackHandler extends BluetoothGattServerCallback {

    /** Hears that a notification reached the reader. */
    public interface DeliveryListener {
        void onSuccess(BluetoothDevice device);
    }

    private final GattHandler handler;
    private final GattServerRole role;
    private final Function2 onServiceAdded;
    private BluetoothGattServer server;

    public GattCallbackHandler(GattHandler handler, GattServerRole role, Function2 onServiceAdded) {
        this.handler = handler;
        this.role = role;
        this.onServiceAdded = onServiceAdded;
    }

    public void attachServer(BluetoothGattServer server) {
        this.server = server;
    }

    public static DeliveryListener listenerOf(GattCallbackHandler callbackHandler) {
        return callbackHandler.role::onCharacteristicRead;
    }

    public static void notifyFailure(GattCallbackHandler callbackHandler) {
        callbackHandler.role.setEnabled(false);
    }

    @Override
    public void onServiceAdded(int status, BluetoothGattService service) {
        onServiceAdded.invoke(status, service);
    }

    @Override
    public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            handler.post(() -> role.connectDevice(device));
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            handler.post(() -> role.onDeviceDisconnected(device));
        }
    }

    @Override
    public void onMtuChanged(BluetoothDevice device, int mtu) {
        handler.post(() -> role.onMtuChanged(device, mtu));
    }

    @Override
    public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId, BluetoothGattCharacteristic characteristic,
                                             boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
        respond(device, requestId, responseNeeded, offset);
        handler.post(() -> role.onDataReceived(device, value));
    }

    @Override
    public void onDescriptorWriteRequest(BluetoothDevice device, int requestId, BluetoothGattDescriptor descriptor,
                                         boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
        respond(device, requestId, responseNeeded, offset);
        boolean enable = java.util.Arrays.equals(value, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        handler.post(() -> {
            if (enable) {
                role.subscribeDevice(device, descriptor);
            } else {
                role.unsubscribeDevice(device);
            }
        });
    }

    @Override
    public void onNotificationSent(BluetoothDevice device, int status) {
        handler.post(new DeviceCallbackRunnable(this, status, device));
    }

    private void respond(BluetoothDevice device, int requestId, boolean responseNeeded, int offset) {
        if (responseNeeded && server != null) {
            server.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, null);
        }
    }
}
