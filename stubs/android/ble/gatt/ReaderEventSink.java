/*
 * Stands in for a missing internal of the mobile-keys SDK: ReaderEventSink, what the phone's GATT
 * server (GattServerRole) tells its controller.
 */
package ble.gatt;

import com.assaabloy.mobilekeys.api.ble.SessionState;

public interface ReaderEventSink {

    /** A reader connected: the transport for its session, or null to refuse it. */
    DataTransport onDeviceFound(DeviceHandle device);

    void onDeviceDisconnected(DeviceHandle device, SessionState state);

    void logSessionState(SessionState state);

    void onReaderReady();

    void onReaderDisconnected();
}
