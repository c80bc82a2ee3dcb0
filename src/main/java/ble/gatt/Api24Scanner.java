/*
 * Scans for BLE devices on API 24 and up, with a one-minute timed queue run on the GATT handler
 * beside each scan. Starting a scan starts the timer, and both stop paths cancel it before the
 * parent stops. The queue gets this scanner as its Queueable, and process restarts the scan only
 * when it has gone inactive and needs restarting.
 */
package ble.gatt;

import android.annotation.TargetApi;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TargetApi(Build.VERSION_CODES.N)
public class Api24Scanner extends LollipopBleScanner implements Queueable<Object> {

    /**
     * 60*1000 = 60000 ms, one minute, is given to the timed queue.
     */
    private static final int TIMEOUT_MS = 60*1000;
    private static final Logger LOG = LoggerFactory.getLogger(Api24Scanner.class);
    private final TimedQueue<Object> timeoutHandler;

    public Api24Scanner(Context context, GattHandler bleClient, ScanConfig scanConfig, ScanParameters scanParameters){
        super(context, bleClient,scanConfig, scanParameters);
        timeoutHandler = new TimedQueue<>(bleClient, this, TIMEOUT_MS);
    }

    /**
     * Stops the scan and cancels the timeout.
     */
    @Override
    public void stopScanning() {
        timeoutHandler.cancel();
        super.stopScanning();
    }

    /**
     * Starts the timeout, then the scan.
     */
    @Override
    public boolean startScan(){
        // The timer starts before the parent scan, so a failed start still has a running timer.
        timeoutHandler.start();
        return super.startScan();
    }

    /**
     * Build settings for the scan with aggressive matching, reporting all matches.
     */
    @Override
    public ScanSettings.Builder buildSettings(int callbackType){
        return super.buildSettings(callbackType)
                .setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
    }

    /**
     * Cancels the timeout and stops the BLE scan.
     */
    @Override
    public boolean stopScan(){
        timeoutHandler.cancel();
        return super.stopScan();
    }

    @Override
    public void process(Object f) {
        // An active scan, or one not needing restart, is left unchanged.
        if (!isActive() && needsRestart()) {
            restartScan();
        }
    }

}
