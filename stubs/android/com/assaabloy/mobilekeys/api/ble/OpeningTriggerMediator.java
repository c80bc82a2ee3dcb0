/*
 * Stand-in for the mobile-keys SDK's OpeningTriggerMediator (the SDK is in no registry): the root
 * trigger of a scan configuration. It asks its triggers about each scanned reader and decides,
 * through ble.gatt.TriggerDispatcher, whether the opening goes over Bluetooth or the network.
 */
package com.assaabloy.mobilekeys.api.ble;

import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ble.gatt.OpeningRequest;
import ble.gatt.ReaderMode;
import ble.gatt.TriggerDispatcher;

public final class OpeningTriggerMediator extends OpeningTrigger {

    private final List<OpeningTrigger> triggers = new CopyOnWriteArrayList<>();
    private BleScanner scanner;
    private volatile boolean started;

    public OpeningTriggerMediator(OpeningTrigger... triggers) {
        for (OpeningTrigger trigger : triggers) {
            add(trigger);
        }
    }

    public void add(OpeningTrigger trigger) {
        trigger.attach(this);
        triggers.add(trigger);
    }

    public void remove(OpeningTrigger trigger) {
        triggers.remove(trigger);
    }

    /** Attaches the scanner that opens the readers the triggers pick. */
    public void create(BleScanner scanner) {
        this.scanner = scanner;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    /** What to do with a scanned reader: the first trigger that wants it opened decides, while scanning runs. */
    public OpeningRequest onScanReceivedInternal(Context context, Reader reader) {
        for (OpeningTrigger trigger : started ? triggers : Collections.<OpeningTrigger>emptyList()) {
            OpeningTriggerAction action = trigger.onScanReceived(context, reader);
            if (action != null) {
                ReaderMode[] mode = {ReaderMode.NONE};
                boolean ble = TriggerDispatcher.dispatch(context, trigger, action.openingType(), reader,
                        (r, type, fallbackToBle) -> mode[0] = fallbackToBle ? ReaderMode.NETWORK_PREFERRED : ReaderMode.NETWORK,
                        null);
                return new OpeningRequest(ble ? ReaderMode.BLUETOOTH : mode[0], action, reader);
            }
        }
        return new OpeningRequest(ReaderMode.NONE, OpeningTriggerAction.none(reader), reader);
    }

    public void openReader(Reader reader, OpeningType openingType) {
        BleScanner target = scanner;
        if (target != null && TriggerDispatcher.dispatch(null, this, openingType, reader, target::openNetwork, null)) {
            target.open(reader, openingType);
        }
    }

    public List<Reader> listReaders() {
        BleScanner target = scanner;
        return target != null ? target.listReaders() : Collections.<Reader>emptyList();
    }

    @Override
    public void readersInRange() {
        for (OpeningTrigger trigger : triggers) {
            trigger.readersInRange();
        }
    }

    @Override
    public void noReadersInRange() {
        for (OpeningTrigger trigger : triggers) {
            trigger.noReadersInRange();
        }
    }

    @Override
    public void sessionFinished(String readerAddress, OpeningStatus openingStatus, OpeningType openingType) {
        for (OpeningTrigger trigger : triggers) {
            trigger.sessionFinished(readerAddress, openingStatus, openingType);
        }
    }
}
