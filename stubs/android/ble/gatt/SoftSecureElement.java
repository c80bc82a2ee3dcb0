/*
 * Stand-in for the device's secure element (a device, so a plain stand-in): the Seos applet and
 * its keys arrive only through a TSM personalization, whose protocol is not in the checkout. This
 * element answers the selection of the Seos applet and refuses every other command with 6985
 * (conditions of use not satisfied).
 */
package ble.gatt;

import com.assaabloy.mobilekeys.api.secureelement.AsynchronousUninstallParameters;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnection;
import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;
import com.assaabloy.seos.access.apdu.StatusWord;
import com.assaabloy.seos.access.util.SeosConstants;

import java.io.IOException;
import java.util.Arrays;

public final class SoftSecureElement implements SecureElementConnection {

    private static final StatusWord CONDITIONS_NOT_SATISFIED = new StatusWord(0x69, 0x85);

    private boolean open;
    private boolean vault = true;

    @Override
    public synchronized void open() {
        open = true;
    }

    @Override
    public synchronized void close() {
        open = false;
    }

    @Override
    public synchronized boolean isConnectionOpen() {
        return open;
    }

    @Override
    public ApduResult select(byte[] aid, boolean nextOccurrence) throws IOException {
        return transmit(new ApduCommand(0x00, 0xA4, 0x04, nextOccurrence ? 0x02 : 0x00, aid, 0));
    }

    @Override
    public synchronized ApduResult transmit(ApduCommand command) throws IOException {
        if (!open) {
            throw new IOException("secure element connection closed");
        }
        if (command.isSelectAid()) {
            boolean seos = vault && Arrays.equals(command.getData(), SeosConstants.getSeosAppletAid());
            return new ApduResult((seos ? StatusWord.NO_ERROR : StatusWord.FILE_NOT_FOUND).toBytes());
        }
        return new ApduResult(CONDITIONS_NOT_SATISFIED.toBytes());
    }

    @Override
    public synchronized boolean removeVault() {
        boolean had = vault;
        vault = false;
        return had;
    }

    @Override
    public UninstallResult uninstall(AsynchronousUninstallParameters parameters) {
        return removeVault() ? UninstallResult.SUCCESS : UninstallResult.FAILED;
    }
}
