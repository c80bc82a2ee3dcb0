/*
 * Stands in for a missing internal of the mobile-keys SDK: ReaderSessionImpl, a reader's session
 * with the keys of this device over some link (NFC or network): it opens the keys' session, tells
 * the link's listeners it opened, reports each failing status word, and on close tells them it
 * closed and sends the session reports.
 */
package ble.gatt;

import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.MobileKeysException;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;
import com.assaabloy.mobilekeys.api.session.ReaderSession;
import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;

public final class ReaderSessionImpl implements ReaderSession {

    private final MobileKeys mobileKeys;
    private final ReaderConnectionInfo info;
    private final ReaderSession keys;

    public ReaderSessionImpl(MobileKeys mobileKeys, ReaderConnectionInfo info) {
        this.mobileKeys = mobileKeys;
        this.info = info;
        try {
            this.keys = mobileKeys.openReaderSession();
        } catch (MobileKeysException e) {
            throw new ApiException(e.getErrorCode(), e);
        }
        info.getChannel().send(info.connectionOpenedEvent());
    }

    @Override
    public ApduResult process(ApduCommand command) {
        ApduResult result = keys.process(command);
        if (!result.isValidStatus()) {
            info.getChannel().send(info.connectionInfoEvent(result.status()));
        }
        return result;
    }

    @Override
    public boolean isSessionOpen() {
        return keys.isSessionOpen();
    }

    @Override
    public void close() {
        if (keys.isSessionOpen()) {
            keys.close();
            info.getChannel().send(info.connectionClosedEvent());
            if (mobileKeys instanceof KeysImpl) {
                info.applyTo(((KeysImpl) mobileKeys).getFragmentSender());
            }
        }
    }
}
