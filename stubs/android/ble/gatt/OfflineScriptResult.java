/*
 * Stands in for a missing internal of the mobile-keys SDK: OfflineScriptResult, the secure
 * element's answers to an offline script.
 */
package ble.gatt;

import com.assaabloy.seos.access.apdu.ApduResult;

import java.util.List;

public final class OfflineScriptResult {

    private final List<ApduResult> results;

    public OfflineScriptResult(List<ApduResult> results) {
        this.results = results;
    }

    public List<ApduResult> getResults() {
        return results;
    }
}
