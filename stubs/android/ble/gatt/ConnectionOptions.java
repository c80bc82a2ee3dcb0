/*
 * Stands in for a missing internal of the mobile-keys SDK: ConnectionOptions, hears the phone's
 * advertising start, pause, resume and end (BleAdvertiser through BleRetryController).
 */
package ble.gatt;

public interface ConnectionOptions {

    void start();

    void stop();

    void pause();

    void resume();

    void destroy();

    void reset();
}
