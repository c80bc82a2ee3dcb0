/*
 * Stands in for a missing internal of the mobile-keys SDK: SeosReaderSession, a reader's session
 * with the Seos applet on the secure element: the applet is selected, then each reader command
 * goes to it.
 */
package ble.gatt;

import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnection;
import com.assaabloy.mobilekeys.api.session.ReaderSession;
import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;
import com.assaabloy.seos.access.apdu.StatusWord;
import com.assaabloy.seos.access.util.SeosConstants;

import java.io.IOException;

public final class SeosReaderSession implements ReaderSession {

    private final SecureElementConnection connection;
    private final byte[] readerCertificate;
    private final boolean alwaysPerformSynchronization;
    private boolean open;

    public SeosReaderSession(SecureElementConnection connection, byte[] readerCertificate, boolean alwaysPerformSynchronization)
            throws IOException {
        this.connection = connection;
        this.readerCertificate = readerCertificate;
        this.alwaysPerformSynchronization = alwaysPerformSynchronization;
        ApduResult selection = connection.select(SeosConstants.getSeosAppletAid(), false);
        if (!selection.isValidStatus()) {
            connection.close();
            throw new IOException("Seos applet not selectable: " + selection.status());
        }
        this.open = true;
    }

    @Override
    public ApduResult process(ApduCommand command) {
        try {
            return connection.transmit(command);
        } catch (IOException e) {
            return new ApduResult(StatusWord.UNKNOWN.toBytes());
        }
    }

    @Override
    public boolean isSessionOpen() {
        return open && connection.isConnectionOpen();
    }

    @Override
    public void close() {
        if (open) {
            open = false;
            connection.close();
        }
    }
}
