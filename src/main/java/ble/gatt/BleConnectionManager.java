package ble.gatt;

import android.content.Context;

import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.ble.BluetoothMode;
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Semaphore;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BleConnectionManager implements BluetoothModeEvents.ModeListener, BluetoothModeHandler {
    private final ScanConfiguration scanConfiguration;
    private BleReaderController centralController;
    private ReaderSessionController peripheralController;
    private final LooperThread scanner;
    private final Context context;
    private final MobileKeys mobileKeys;

    public BleConnectionManager(Context context, ScanConfiguration scanConfiguration, LooperThread scanner, MobileKeys mobileKeys) {
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode("", 'A', '\u0004'));
        Intrinsics.checkParameterIsNotNull(scanConfiguration, StringDecoder.decodeShifted("", '\u0003', 'J', '\u0002'));
        Intrinsics.checkParameterIsNotNull(scanner, StringDecoder.decodeShifted("", '-', '\u0096', '\0'));
        Intrinsics.checkParameterIsNotNull(mobileKeys, StringDecoder.decodeShifted("", 'U', '\u001d', '\u0001'));
        this.context = context;
        this.scanConfiguration = scanConfiguration;
        this.scanner = scanner;
        this.mobileKeys = mobileKeys;
    }

    public static final BleReaderController getCentralController(BleConnectionManager bleConnectionManager) {
        BleReaderController centralController = bleConnectionManager.centralController;
        if (centralController == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", 's', '\u0005'));
            throw null;
        }

        return centralController;
    }

    public static void runModeAndNotifyWithDefaults(BleConnectionManager bleConnectionManager, BluetoothMode mode, boolean updateConfiguration, Function0 onDone, int mask, Object obj) {
        if ((mask & 1) != 0) {
            mode = bleConnectionManager.getBluetoothMode();
            Intrinsics.checkExpressionValueIsNotNull(mode, StringDecoder.decodeShifted("", '\u00ac', '\u00e4', '\u0003'));
        }

        if ((mask & 2) != 0) {
            updateConfiguration = true;
        }

        if ((mask & 4) != 0) {
            onDone = null;
        }

        bleConnectionManager.runModeAndNotify(mode, updateConfiguration, onDone);
    }

    public static final void setCentralController(BleConnectionManager bleConnectionManager, BleReaderController bleReaderController) {
        bleConnectionManager.centralController = bleReaderController;
    }

    private final BluetoothMode getBluetoothMode() {
        return this.scanConfiguration.bluetoothMode();
    }
    public static void switchModeWithDefaults(BleConnectionManager bleConnectionManager, BluetoothMode mode, boolean updateConfiguration, int mask, Object obj) {
        if ((mask & 1) != 0) {
            mode = bleConnectionManager.getBluetoothMode();
            Intrinsics.checkExpressionValueIsNotNull(mode, StringDecoder.decodeShifted("", 'B', '\u00e7', '\u0002'));
        }

        if ((mask & 2) != 0) {
            updateConfiguration = true;
        }

        bleConnectionManager.switchMode(mode, updateConfiguration);
    }

    public static final LooperThread getScanner(BleConnectionManager bleConnectionManager) {
        return bleConnectionManager.scanner;
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onScanStarted() {
    }

    public final void initControllers(BluetoothMode newMode) {
        Intrinsics.checkParameterIsNotNull(newMode, StringDecoder.decode("", '\u00cb', '\u0003'));

        if (newMode.central) {
            this.centralController = this.createCentralController(this.scanner, this.mobileKeys);
        }

        if (newMode.peripheral) {
            this.peripheralController = this.createPeripheralController(this.scanner, this.mobileKeys);
        }

    }

    public final void startModeControllers(BluetoothMode newMode) {
        Intrinsics.checkParameterIsNotNull(newMode, StringDecoder.decode("", '\u00e9', '\0'));

        if (newMode.central) {
            BleReaderController centralController = this.centralController;
            if (centralController == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", 'P', '\u0003'));
                throw null;
            }

            centralController.startScanning(this.context, this.scanConfiguration);
        }

        if (newMode.peripheral && newMode == BluetoothMode.PERIPHERAL) {
            ReaderSessionController peripheralController = this.peripheralController;
            if (peripheralController == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decodeShifted("", 'i', '\u00e5', '\u0001'));
                throw null;
            }

            peripheralController.attachContext(this.context);
        }

    }

    @Override
    public final void startDualPeripheral() {
        if (this.getBluetoothMode() == BluetoothMode.DUAL) {
            ReaderSessionController peripheralController = this.peripheralController;
            if (peripheralController == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", '\u00e8', '\u0005'));
                throw null;
            }
            ReaderSessionController.postWorkerTask$default(peripheralController, null, 1, null);
        }
    }

    @Override
    public final void resetDualPeripheral() {
        if (this.getBluetoothMode() == BluetoothMode.DUAL) {
            ReaderSessionController peripheralController = this.peripheralController;
            if (peripheralController == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decodeShifted("", '\\', '\r', '\u0003'));
                throw null;
            }

            peripheralController.attachContext(this.context);

            peripheralController = this.peripheralController;

            if (peripheralController == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decodeShifted("", 'F', '\u00f4', '\u0003'));
                throw null;
            }

            peripheralController.startScanning();
        }

    }

    @Override
    public final void stopBothControllers() {
        if (getBluetoothMode().central) {
                BleReaderController centralController = this.centralController;
                if (centralController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decodeShifted("", '\u001c', '\u00a3', '\u0003'));
                    throw null;
                }

                centralController.scheduleStop();
        }

        if (this.getBluetoothMode().peripheral) {
            ReaderSessionController peripheralController = this.peripheralController;

            if (peripheralController == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", '\u00ad', '\u0001'));
                throw null;
            }

            peripheralController.releaseResources();
        }

    }

    public final void runModeAndNotify(BluetoothMode newMode, boolean updateConfiguration, Function0<Unit> onDone) {
        try {
            Intrinsics.checkParameterIsNotNull(newMode, StringDecoder.decodeShifted("", '\u0014', 'b', '\u0002'));
            if (updateConfiguration) {
                    this.scanConfiguration.bИИИИИИ();
            }

            // One permit per active role; each role's controller releases its permit when it has stopped.
            Boolean[] booleanArray = new Boolean[]{newMode.peripheral, newMode.central};
            List list = CollectionsKt.listOf(booleanArray);
            int count;
            if (list instanceof Collection && list.isEmpty()) {
                count = 0;
            } else {
                Iterator iterator = list.iterator();
                count = 0;

                while (iterator.hasNext()) {
                    if ((Boolean) iterator.next() && ++count < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }

            Semaphore semaphore = new Semaphore(count);
            if (newMode.peripheral) {
                semaphore.acquire();
                ReaderSessionController peripheralController = this.peripheralController;
                if (peripheralController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", '\u00eb', '\0'));
                    throw null;
                }

                peripheralController.postWorkerTask(new CentralSemaphoreReleaser(semaphore));
            }

            if (newMode.central) {
                semaphore.acquire();
                BleReaderController centralController = this.centralController;
                if (centralController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decodeShifted("", '\u00c9', '\u00b9', '\u0001'));
                    throw null;
                }

                centralController.postCallback(new CentralSemaphoreReleaser(semaphore));
            }

            if (onDone != null) {
                MainThreadRunner.post(new ModeStartRunnable(this, semaphore, count, onDone));
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }

    }

    public final void applyCurrentMode() {
        BluetoothMode bluetoothMode = this.getBluetoothMode();
        Intrinsics.checkExpressionValueIsNotNull(bluetoothMode, StringDecoder.decodeShifted("", ']', '\u00d8', '\u0001'));

        this.initControllers(bluetoothMode);
        bluetoothMode = this.getBluetoothMode();
        Intrinsics.checkExpressionValueIsNotNull(bluetoothMode, StringDecoder.decode("", '\u009f', '\0'));

        this.startModeControllers(bluetoothMode);
    }

    public final void restartMode() {
        BluetoothMode bluetoothMode = this.getBluetoothMode();
        Intrinsics.checkExpressionValueIsNotNull(bluetoothMode, StringDecoder.decode("", '\u0019', '\u0005'));
        this.switchMode(bluetoothMode, true);
    }

    public final void switchMode(BluetoothMode newMode, boolean updateConfiguration) {
        Intrinsics.checkParameterIsNotNull(newMode, StringDecoder.decode("", '\u00b0', '\u0004'));
        if (updateConfiguration) {
            this.scanConfiguration.bИИИИИИ(this);
        }

        if (newMode.central) {
            BleReaderController centralController = this.centralController;
            if (centralController == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", 'e', '\u0002'));
                throw null;
            }

            centralController.scheduleRestart();
        } else {
            ReaderSessionController peripheralController = this.peripheralController;
            if (peripheralController == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", 'Q', '\u0004'));
                throw null;
            }

            peripheralController.startScanning();
        }

    }

    @Override
    public final void onModeChanged(BluetoothMode oldMode, BluetoothMode newMode) {
        Intrinsics.checkParameterIsNotNull(oldMode, StringDecoder.decode("", '\u00cb', '\u0002'));
        Intrinsics.checkParameterIsNotNull(newMode, StringDecoder.decode("", 'L', '\u0005'));
        if (oldMode != newMode) {
            if (oldMode == BluetoothMode.CENTRAL && newMode == BluetoothMode.DUAL) {
                this.initControllers(BluetoothMode.PERIPHERAL);
                this.scanner.execute(new PeripheralModeTask(this));
            } else if (oldMode == BluetoothMode.DUAL && newMode == BluetoothMode.CENTRAL) {
                runModeAndNotifyWithDefaults(this, BluetoothMode.PERIPHERAL, false, null, 4, null);
            } else {
                runModeAndNotifyWithDefaults(this, oldMode, false, null, 6, null);
                this.applyCurrentMode();
                this.restartMode();
            }
        }

    }

    public final BleReaderController createCentralController(LooperThread looperThread, MobileKeys mobileKeys) {
        Intrinsics.checkParameterIsNotNull(looperThread, StringDecoder.decode("", '\u00be', '\u0001'));
        Intrinsics.checkParameterIsNotNull(mobileKeys, StringDecoder.decodeShifted("", '\u00ae', 'Z', '\u0001'));
        return new BleReaderController(looperThread, this, new BleScannerFactory(), new GattClientFactory(), new OpeningController(false), new SeosChannel(mobileKeys));
    }

    public final ReaderSessionController createPeripheralController(LooperThread looperThread, MobileKeys mobileKeys) {
        Intrinsics.checkParameterIsNotNull(looperThread, StringDecoder.decodeShifted("", '\u00a5', '4', '\0'));
        Intrinsics.checkParameterIsNotNull(mobileKeys, StringDecoder.decode("", '\u00d0', '\u0002'));
        return new ReaderSessionController(looperThread, new TransportFactory(), new OpeningController(false), new SeosChannel(mobileKeys));
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
