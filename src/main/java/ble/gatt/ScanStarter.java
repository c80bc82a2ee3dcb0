package ble.gatt;

import android.content.Context;
import android.content.IntentFilter;

import com.assaabloy.mobilekeys.api.ble.OpeningTriggerMediator;
import com.assaabloy.mobilekeys.api.ble.ReaderScanningParams;
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;
import com.assaabloy.mobilekeys.api.ble.SignalFilterCreator;

import kotlin.jvm.internal.Intrinsics;

public final class ScanStarter implements Runnable {

    public final BleReaderController owner;
    public final Context context;
    public final ScanConfiguration configuration;


    public ScanStarter(BleReaderController owner, Context context, ScanConfiguration configuration){
        this.owner = owner;
        this.context =context;
        this.configuration = configuration;
    }


    @Override
    public final void run() {
        DeviceCompatibility compatibility = new DeviceCompatibility(null, 1, null);
        BleGattConnection gattConnection = BleReaderController.access$getGattClientFactory$p(this.owner).createClient(this.context, BleReaderController.access$getHandler$p(this.owner), this.configuration.lockServiceCodeUuids(), this.owner, this.configuration.getReaderConnectionParams(),compatibility.evaluate() == ClientOptions.Result.MATCHED ? ClientOptions.ConnectionPriorityMode.AFTER_CONNECTED : ClientOptions.ConnectionPriorityMode.ON_CONNECT);
        this.configuration.getRootOpeningTrigger().create(this.owner);

        LooperThread looperThread = BleReaderController.access$getHandler$p(this.owner);
        ReaderScanningParams readerScanningParams = this.configuration.getReaderScanningParams();
        Intrinsics.checkExpressionValueIsNotNull(readerScanningParams, StringDecoder.decode("", '\u0084', '\u0003'));
        SignalFilterCreator signalFilterCreator = readerScanningParams.getSignalFilterCreator();
        Intrinsics.checkExpressionValueIsNotNull(signalFilterCreator, StringDecoder.decode("", '\u009d', '\u0002'));
        FilteredReaderFactory filteredReaderFactory = this.owner.createReaderFactory( this.configuration,looperThread, signalFilterCreator);
        OpeningTriggerMediator rootOpeningTrigger = this.configuration.getRootOpeningTrigger();
        Intrinsics.checkExpressionValueIsNotNull(rootOpeningTrigger, StringDecoder.decodeWithSeed("", '0', '\u00c3', '\0'));

        FragmentSender fragmentSender = new FragmentSender(this.owner.getErrorReporter());
        BleScannerBase scanner = BleReaderController.access$getScannerFactory$p(this.owner).createScanner(this.context, BleReaderController.access$getHandler$p(this.owner),this.owner,this.configuration);

        scanner.prepare();
        Intrinsics.checkExpressionValueIsNotNull(scanner, StringDecoder.decode("",'\u00dd', '\u0004'));
        Intrinsics.checkExpressionValueIsNotNull(gattConnection, StringDecoder.decode("",'a', '\u0003'));

        this.owner.setParams((new BleReaderController.ControllerParams(compatibility, context, filteredReaderFactory, rootOpeningTrigger, fragmentSender, this.configuration, scanner, gattConnection, false, 256, null)));
        // The filter is built but never registered
        new IntentFilter(StringDecoder.decode("",'z', '\u0003'))
                .addAction(StringDecoder.decodeWithSeed("",'\u00f1', '3', '\u0003'));

        this.owner.scheduleRestart();
    }


}
