/*
 * Stands in for a missing internal of the mobile-keys SDK: OpenNetworkTask, opens a reader over the
 * network and, when that fails and the trigger allows it, over Bluetooth instead.
 */
package ble.gatt;

import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;

public final class OpenNetworkTask implements Runnable {

    private final BleReaderController owner;
    private final boolean fallbackToBle;
    private final Reader reader;
    private final OpeningType openingType;

    public OpenNetworkTask(BleReaderController owner, boolean fallbackToBle, Reader reader, OpeningType openingType) {
        this.owner = owner;
        this.fallbackToBle = fallbackToBle;
        this.reader = reader;
        this.openingType = openingType;
    }

    @Override
    public void run() {
        if (!BleReaderController.access$checkNetworkSupported(owner, reader) && fallbackToBle) {
            BleReaderController.access$executeTrigger(owner, OpeningTriggerAction.openReader(reader, openingType));
        }
    }
}
