/*
 * Stands in for a missing internal of the mobile-keys SDK: StatusCheckSession, runs credential
 * checks in order; the first that fails ends the session with an error for its callback.
 */
package ble.gatt;

import com.assaabloy.mobilekeys.api.MobileKeysCallback;
import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;

import java.util.List;

public final class StatusCheckSession implements Command2 {

    private final List<? extends CredentialStatusSource> checks;
    private final ErrorReporter reporter;
    private final MobileKeysCallback callback;

    public StatusCheckSession(List<? extends CredentialStatusSource> checks, ErrorReporter reporter, MobileKeysCallback callback) {
        this.checks = checks;
        this.reporter = reporter;
        this.callback = callback;
    }

    public StatusCheckSession(List<? extends CredentialStatusSource> checks, ErrorReporter reporter, MobileKeysCallback callback,
                              int mask, Object marker) {
        this(checks, reporter, (mask & 4) != 0 ? null : callback);
    }

    @Override
    public CallbackResult execute() {
        for (CredentialStatusSource check : checks) {
            try {
                if (check.getStatus() == CredentialStatusSource.Status.FAILURE) {
                    reporter.onError(check.getClass().getSimpleName() + " failed");
                    return new CallbackResult(callback, new ApiException(InternalErrorCode.INTERNAL_ERROR, check.getClass().getSimpleName()));
                }
            } catch (ApiException e) {
                reporter.onError(check.getClass().getSimpleName() + ": " + e.getMessage());
                return new CallbackResult(callback, e);
            }
        }
        return new CallbackResult(callback);
    }
}
