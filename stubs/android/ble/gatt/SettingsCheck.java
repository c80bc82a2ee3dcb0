/*
 * Stands in for a missing internal of the mobile-keys SDK: SettingsCheck, whether this device holds
 * an endpoint's settings yet.
 */
package ble.gatt;

import android.content.Context;

public final class SettingsCheck implements CredentialStatusSource {

    private final Context context;

    public SettingsCheck(Context context) {
        this.context = context;
    }

    @Override
    public Status getStatus() {
        return DeviceContext.hasEndpoint(context) ? Status.SUCCESS : Status.NOT_PROVISIONED;
    }
}
