/*
 * Stand-in for the mobile-keys SDK's BleSessionReport (the SDK is in no registry): the record of
 * one Bluetooth opening, event by event, and how it ended.
 */
package com.assaabloy.mobilekeys.api.ble;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ble.gatt.EotReport;
import ble.gatt.MessageType;

public final class BleSessionReport {

    private final OpeningTriggerAction action;
    private final List<String> events = new ArrayList<>();
    private final long startedAt = SystemClock.elapsedRealtime();
    private OpeningStatus openingStatus;
    private int fragmentsSent;
    private int fragmentsReceived;

    public BleSessionReport(OpeningTriggerAction action) {
        this.action = action;
    }

    public OpeningTriggerAction getAction() {
        return action;
    }

    public synchronized void logEvent(String event) {
        events.add((SystemClock.elapsedRealtime() - startedAt) + " " + event);
    }

    public void onConnect(int remainingRetries) {
        logEvent("connected, retries left " + remainingRetries);
    }

    public synchronized void sendingFragment(byte[] fragment) {
        fragmentsSent++;
    }

    public synchronized void fragmentReceived(byte[] fragment) {
        fragmentsReceived++;
    }

    public synchronized void onEotReceived(EotReport report) {
        openingStatus = report.getStatus();
        logEvent("end of transmission " + openingStatus);
    }

    public void onDisconnect(SessionState state) {
        logEvent("disconnected in " + state);
    }

    public synchronized void onTimeout(MessageType messageType) {
        if (openingStatus == null) {
            openingStatus = OpeningStatus.TIMED_OUT;
        }
        logEvent("timeout " + messageType.label);
    }

    public void onClose() {
        logEvent("closed");
    }

    public synchronized void onClose(OpeningStatus status) {
        if (openingStatus == null) {
            openingStatus = status;
        }
        onClose();
    }

    /** How the opening ended; a session closed without an end of transmission failed. */
    public synchronized OpeningStatus getOpeningStatus() {
        return openingStatus != null ? openingStatus : OpeningStatus.BLUETOOTH_COMMUNICATION_FAILED;
    }

    public synchronized int getFragmentsSent() {
        return fragmentsSent;
    }

    public synchronized int getFragmentsReceived() {
        return fragmentsReceived;
    }

    public synchronized List<String> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
