package ble.gatt;

import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.MobileKeysException;
import com.assaabloy.mobilekeys.api.session.ReaderSession;
import com.assaabloy.mobilekeys.api.session.SessionBase;
import com.assaabloy.mobilekeys.common.tools.HexUtils;
import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;
import com.assaabloy.seos.access.apdu.SeosApduFactory;
import com.assaabloy.seos.access.apdu.StatusWord;
import com.assaabloy.seos.access.util.SeosConstants;

import java.io.Closeable;

import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SeosChannel implements Channel, OpeningPolicy, Closeable {
    private final Logger logger;
    private final MobileKeys mobileKeys;
    private ReaderSession session;
    private boolean connected;

    public SeosChannel(MobileKeys mobileKeys) {
        Intrinsics.checkParameterIsNotNull(mobileKeys, StringDecoder.decodeKeyed("", '\u00b6', '\u00b5', '\u0002'));
        this.mobileKeys = mobileKeys;
        this.logger = LoggerFactory.getLogger(SeosChannel.class);
        if (logger == null) {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public final void connect() {
        try {
            if (this.connected) {
                return;
            }
            try {
                this.session = this.mobileKeys.openReaderSession();
                this.connected = true;
                return;
            } catch (MobileKeysException e) {
                String decode = StringDecoder.decode("", '\u009f', '\u0001');
                StatusWord statusWord = StatusWord.UNKNOWN;
                Intrinsics.checkExpressionValueIsNotNull(statusWord, StringDecoder.decode("", 'R', '\u0000'));
                throw new ReaderException(decode, e, statusWord);
            } catch (RuntimeException e) {
                String decode = StringDecoder.decode("", 'h', '\u0005');
                StatusWord statusWord = StatusWord.UNKNOWN;
                Intrinsics.checkExpressionValueIsNotNull(statusWord, StringDecoder.decode("", 'I', '\u0000'));
                throw new ReaderException(decode, e, statusWord);
            }
        } catch (Throwable thrown) {
            // ReaderException is checked; it leaves this method without being declared
            throw sneakyThrow(thrown);
        }
    }

    public final void requestReadback() {
        this.mobileKeys.scheduleReadback();
    }

    @Override
    public final Channel copy() {
        return new SeosChannel(this.mobileKeys);
    }

    @Override
    public final boolean isConnected() {
        return this.isSessionOpen() && this.connected;
    }

    @Override
    public final byte[] connectAndPoll() {
        try {
            // lets the compiler accept the catch below, connect() throws ReaderException undeclared
            if (false) {
                throw (ReaderException) null;
            }
            connect();
            return null;
        } catch (ReaderException e) {
            throw new ChannelException(e.getMessage());
        }
    }

    @Override
    public final String getIdentifier() { return null; }

    public final void disconnect() {
        SessionBase session = this.session;
        if (session != null) {
            session.close();
        }
        this.session = null;
        this.connected = false;
        this.mobileKeys.scheduleReadback();
    }

    public final ApduResponse sendCommand(byte[] apdu) throws ReaderException {
        Intrinsics.checkParameterIsNotNull(apdu, StringDecoder.decode("", '\u0001', '\u0004'));
        String prefix = StringDecoder.decode("", '\u0089', '\u0003');
        new StringBuilder(prefix).append(HexUtils.toHex(apdu));
        ReaderSession session = this.session;
        if (session == null) {
            String message = StringDecoder.decodeKeyed("", '&', '\u00d7', '\u0001');
            StatusWord statusWord = StatusWord.FILE_NOT_FOUND;
            Intrinsics.checkExpressionValueIsNotNull(statusWord, StringDecoder.decodeKeyed("", '\u00f4', '\u00fb', '\u0003'));
            throw new ReaderException(message, statusWord);
        }

        try {
            ApduCommand command = ApduCommand.parse(apdu);
            Intrinsics.checkExpressionValueIsNotNull(command, StringDecoder.decodeKeyed("", '\u00cc', '\u0002', '\u0003'));
            ApduResult result;
            if (command.isSelectAid()) {
                byte[] data = command.getData();
                if (!AidSelector.isKnownAid(data)) {
                    HexUtils.toHex(data);
                    StatusWord statusWord = StatusWord.FILE_NOT_FOUND;
                    byte[] bytes = statusWord.toBytes();
                    Intrinsics.checkExpressionValueIsNotNull(bytes, StringDecoder.decodeKeyed("", ')', '*', '\u0003'));
                    Intrinsics.checkExpressionValueIsNotNull(statusWord, StringDecoder.decode("", '{', '\u0005'));
                    return new ApduResponse(bytes, statusWord);
                }

                ApduCommand selectCommand = SeosApduFactory.selectAidCommand(SeosConstants.getSeosAppletAid());
                result = session.process(selectCommand);
                if (Intrinsics.areEqual(result.status(), StatusWord.NO_ERROR)) {
                    result = AidSelector.selectAid(data);
                }
            } else {
                result = session.process(command);
            }

            String resultPrefix = StringDecoder.decode("", '\u00d1', '\u0000');
            new StringBuilder(resultPrefix).append(result.toHexString());
            byte[] bytes = result.toBytes();
            Intrinsics.checkExpressionValueIsNotNull(bytes, StringDecoder.decodeKeyed("", '#', 'x', '\u0000'));
            StatusWord statusWord = result.status();
            Intrinsics.checkExpressionValueIsNotNull(statusWord, StringDecoder.decode("", 'R', '\u0003'));
            return new ApduResponse(bytes, statusWord);
        } catch (RuntimeException e) {
            HexUtils.toHex(apdu);
            StatusWord statusWord = StatusWord.WRONG_LENGTH;
            byte[] bytes = statusWord.toBytes();
            Intrinsics.checkExpressionValueIsNotNull(bytes, StringDecoder.decode("", '{', '\u0003'));
            Intrinsics.checkExpressionValueIsNotNull(statusWord, StringDecoder.decodeKeyed("", '\u009a', ';', '\u0002'));
            return new ApduResponse(bytes, statusWord);
        }
    }

    @Override
    public final byte[] transmit(byte[] apdu) {
        Intrinsics.checkParameterIsNotNull(apdu, StringDecoder.decode("", 's', '\u0004'));

        try {
            return sendCommand(apdu).getData();
        } catch (ReaderException e) {
            throw new ChannelException(e.getMessage());
        }
    }

    @Override
    public final int getMaxPayloadSize() {
        return 0;
    }

    @Override
    public final boolean isSessionOpen() {
        SessionBase session = this.session;
        return session != null ? session.isSessionOpen() : false;
    }

    @Override
    public final void close() {
        this.disconnect();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class ApduResponse {
        private final byte[] data;
        private final StatusWord status;

        public final StatusWord getStatus() {
            return this.status;
        }

        public final byte[] getData() {
            return this.data;
        }

        public ApduResponse(byte[] data, StatusWord status) {
            Intrinsics.checkParameterIsNotNull(data, StringDecoder.decodeKeyed("", '\u00ca', '6', '\u0000'));
            Intrinsics.checkParameterIsNotNull(status, StringDecoder.decode("", '\u008f', '\u0002'));
            this.data = data;
            this.status = status;
        }
    }
}
