/*
 * Stands in for a missing internal of the mobile-keys SDK: CallbackResult, a transaction's end for
 * its MobileKeysCallback: completed, or failed with the error.
 */
package ble.gatt;

import com.assaabloy.mobilekeys.api.MobileKeysCallback;
import com.assaabloy.mobilekeys.api.MobileKeysException;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;

public final class CallbackResult implements CommandResult2 {

    private final MobileKeysCallback callback;
    private final ApiException error;

    public CallbackResult(MobileKeysCallback callback) {
        this(callback, null);
    }

    public CallbackResult(MobileKeysCallback callback, ApiException error) {
        this.callback = callback;
        this.error = error;
    }

    public ApiException getError() {
        return error;
    }

    @Override
    public void deliver() {
        if (callback == null) {
            return;
        }
        if (error == null) {
            callback.handleMobileKeysTransactionCompleted();
        } else {
            callback.handleMobileKeysTransactionFailed(new MobileKeysException(error.getErrorCode(), error));
        }
    }
}
