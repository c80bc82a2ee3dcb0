/*
 * Stands in for a missing internal of the mobile-keys SDK: ContextAttachTask, readies the
 * peripheral-mode controller on its thread: the context, the reader profile of the scan
 * configuration, and the sender of its session reports.
 */
package ble.gatt;

import android.content.Context;

import com.assaabloy.mobilekeys.api.MobileKeysApi;

public final class ContextAttachTask implements Runnable {

    private final ReaderSessionController owner;
    private final Context context;

    public ContextAttachTask(ReaderSessionController owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        ReaderSessionController.setContext(owner, context);
        ReaderSessionController.setSessionConfig(owner,
                MobileKeysApi.getInstance().getReaderConnectionController().getScanConfiguration().getReaderConnectionParams());
        ExtendedKeys keys = ReaderSessionController.getExtendedKeysOf(owner);
        ReaderSessionController.setFragmentSender(owner, new FragmentSender(keys != null ? keys.getErrorReporter() : new NullListener()));
    }
}
