package ble.gatt;

import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;

import kotlin.jvm.internal.Intrinsics;

public final class OpenReaderTask implements Runnable {
    public final BleReaderController centralController;
    public final Reader reader;

    public final OpeningType openingType;

    public OpenReaderTask(BleReaderController centralController, Reader reader, OpeningType openingType) {
        this.centralController = centralController;
        this.reader = reader;
        this.openingType = openingType;
    }


    @Override
    public final void run() {
        OpeningTriggerAction openingTriggerAction = OpeningTriggerAction.openReader(this.reader, this.openingType);
        Intrinsics.checkExpressionValueIsNotNull(openingTriggerAction, StringDecoder.decodeShifted("", '\u00c5', '\'', '\u0003'));
        BleReaderController.access$executeTrigger(centralController, openingTriggerAction);
    }
}
