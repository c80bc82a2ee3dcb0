/*
 * Stands in for a missing internal of the mobile-keys SDK: OfflineScript, commands the TSM prepared
 * for the secure element to run without it.
 */
package ble.gatt;

import com.assaabloy.seos.access.apdu.ApduCommand;

import java.util.List;

public final class OfflineScript {

    private final List<ApduCommand> commands;

    public OfflineScript(List<ApduCommand> commands) {
        this.commands = commands;
    }

    public List<ApduCommand> getCommands() {
        return commands;
    }
}
