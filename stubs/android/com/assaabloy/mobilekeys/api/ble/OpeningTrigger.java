/*
 * Stand-in for the mobile-keys SDK's OpeningTrigger (the SDK is in no registry): what decides that
 * a reader in range is to be opened, and over which link.
 */
package com.assaabloy.mobilekeys.api.ble;

import android.content.Context;

public abstract class OpeningTrigger {

    public enum ConnectionMode {
        BLE_ONLY,
        NETWORK_ONLY
    }

    /** Decides per reader whether a network opening is wanted. */
    public interface NetworkCondition {
        boolean shoudlUseNetwork(Reader reader);
    }

    private OpeningTriggerMediator mediator;

    public ConnectionMode getConnectionMode() {
        return ConnectionMode.BLE_ONLY;
    }

    public NetworkCondition getNetworkCondition() {
        return null;
    }

    public boolean failedNetworkShouldFallbackToBle() {
        return true;
    }

    /** The trigger's answer to a scanned reader: open it, or null to leave it. */
    protected OpeningTriggerAction onScanReceived(Context context, Reader reader) {
        return null;
    }

    public void sessionFinished(String readerAddress, OpeningStatus openingStatus, OpeningType openingType) {
    }

    public void readersInRange() {
    }

    public void noReadersInRange() {
    }

    void attach(OpeningTriggerMediator mediator) {
        this.mediator = mediator;
    }

    /** Asks the scanner that this trigger is attached to to open the reader. */
    protected final void requestOpening(Reader reader, OpeningType openingType) {
        if (mediator != null) {
            mediator.openReader(reader, openingType);
        }
    }
}
