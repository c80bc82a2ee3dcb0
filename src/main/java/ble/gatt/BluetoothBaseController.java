package ble.gatt;

import android.bluetooth.BluetoothManager;
import android.content.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BluetoothBaseController {
    private static final Logger logger = LoggerFactory.getLogger(BluetoothBaseController.class);
    private final GattHandler bleClient;
    private final Context context;

    private final ReaderEventSink scanner;
    private final ConnectionSettings bluetoothHelper;
    private final Runnable startAction;
    private final Runnable stopAction;

    public BluetoothBaseController(GattHandler bleClient, Context context, ReaderEventSink scanner, ConnectionSettings bluetoothHelper) {
        this.bleClient = bleClient;
        this.context = context;
        this.scanner = scanner;
        this.bluetoothHelper = bluetoothHelper;
        this.startAction = this::isReady;
        this.stopAction = this::isEnabled;
    }

    public GattHandler getBleClient() {
        return this.bleClient;
    }

    public BluetoothManager getBluetoothManager() {
        return (BluetoothManager) this.context.getSystemService(StringCipher.decode("", '\u00fe', '\u0005'));
    }

    public void registerCallbacks() {
        this.bleClient.removeCallbacks(this.startAction);
        this.bleClient.cancelTask(this.stopAction);
    }

    public Context getContext() {
        return this.context;
    }


    public abstract void setEnabled(boolean var1);

    public abstract boolean isEnabled();

    public abstract boolean isReady();

    public abstract boolean writeValue(String var1, byte[] var2);

    public void start() {
        this.scheduleStartTask();
    }

    public void restart() {
        this.registerCallbacks();
        this.scheduleStartTask();
    }

    public void setUp() {
        this.registerCallbacks();
    }

    public ConnectionSettings getBluetoothHelper() {
        return this.bluetoothHelper;
    }

    public ReaderEventSink getScanner() {
        return this.scanner;
    }

    public void scheduleStartTask() {
        this.bleClient.postDelayed(this.startAction, (long) 0);
    }

}
