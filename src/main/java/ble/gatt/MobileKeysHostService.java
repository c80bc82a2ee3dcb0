package ble.gatt;

import android.annotation.TargetApi;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;
import android.os.Handler;

import com.assaabloy.mobilekeys.api.EndpointInfo;
import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.MobileKeysApi;
import com.assaabloy.mobilekeys.api.ReaderConnectionController;
import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType;
import com.assaabloy.mobilekeys.api.hce.NfcParameters;
import com.assaabloy.mobilekeys.api.session.ReaderSession;
import com.assaabloy.mobilekeys.api.session.SessionBase;
import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.StatusWord;

import java.util.Collection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TypeCastException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TargetApi(19)
public class MobileKeysHostService extends HostApduService implements ReaderConnectionInfo {

    public static final Companion Companion = new Companion(null);

    private static final long KEEP_ALIVE_TIMEOUT_MS = 2000L;

    private final Logger logger;
    private final Handler handler;
    private ReaderSession activeSession;
    private int lastDeactivationReason = -1;
    private final Runnable timeoutCallback = new FunctionRunnable(new ReaderStopAction(this));

    public MobileKeysHostService() {
        Logger i = LoggerFactory.getLogger(MobileKeysHostService.class);
        if (i != null) {
            this.logger = i;
            this.handler = new Handler();
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    private final boolean shouldAttemptNfc() {
        return getNfcParameters().attemptNfcPredicate().attemptNfc();
    }

    private final HceSessionState requireMobileKeysState() {
        MobileKeys mobileKeys = getMobileKeys();
        if (mobileKeys != null) {
            HceSessionState sessionState = ((KeysImpl) mobileKeys).getHceSessionState();
            Intrinsics.checkExpressionValueIsNotNull(sessionState, StringDecoder.decode("", 'Ï', '\u0003'));
            return sessionState;
        }
        throw new TypeCastException(StringDecoder.decodeExtended("", 'µ', '\u0095', '\u0002'));
    }

    private final boolean hasPersonalizedKeys() {
        boolean z;
        try {
            EndpointInfo endpointInfo = getMobileKeys().getEndpointInfo();
            Intrinsics.checkExpressionValueIsNotNull(endpointInfo, StringDecoder.decode("", 'O', '\u0000'));
            if (!endpointInfo.isPersonalized()) {
                z = false;
            } else {
                Collection listMobileKeys = getMobileKeys().listMobileKeys();
                Intrinsics.checkExpressionValueIsNotNull(listMobileKeys, StringDecoder.decodeExtended("", '\u0012', '?', '\u0001'));
                if (!listMobileKeys.isEmpty()) {
                    z = true;
                } else {
                    z = false;
                }
            }
            return z;
        } catch (Exception e) {
            return false;
        }
    }

    public static final void onTimeout(MobileKeysHostService mobileKeysHostService) {
        mobileKeysHostService.closeActiveSession();
    }

    private final void closeActiveSession() {
        if (requireMobileKeysState().isIdleFor(this, KEEP_ALIVE_TIMEOUT_MS)) {
            Handler handler2 = this.handler;
            handler2.removeCallbacks(this.timeoutCallback);
            SessionBase session = this.activeSession;
            if (session != null) {
                session.close();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", '4', '\u0001'));
                throw null;
            }
        }
    }

    private final boolean canAttemptNfcScreenOff() {
        return getNfcParameters().attemptNfcWithScreenOff();
    }

    private final long getTimeoutMillis() {
        Integer timeout = getNfcParameters().timeout();
        if (!(timeout.intValue() > 0)) {
            timeout = null;
        }
        return (long) (timeout != null ? timeout.intValue() : Integer.MAX_VALUE);
    }

    public NfcParameters getNfcParameters() {
        MobileKeysApi instance = MobileKeysApi.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, StringDecoder.decode("", '\u0082', '\u0005'));
        ReaderConnectionController readerConnectionController = instance.getReaderConnectionController();
        Intrinsics.checkExpressionValueIsNotNull(readerConnectionController, StringDecoder.decodeExtended("", '}', '.', '\u0000'));
        NfcParameters nfcParameters = readerConnectionController.getNfcParameters();
        Intrinsics.checkExpressionValueIsNotNull(nfcParameters, StringDecoder.decode("", 'Y', '\u0004'));
        return nfcParameters;
    }

    public boolean shouldProcessApdu() {
        return hasPersonalizedKeys() && shouldAttemptNfc() && (ScreenState.isScreenOn(getApplicationContext()) || canAttemptNfcScreenOff());
    }

    @Override
    public Object connectionOpenedEvent() {
        return HceEventsKt.openedEvent();
    }

    @Override
    public Logger getLog() {
        return this.logger;
    }

    @Override
    public Object connectionClosedEvent() {
        return HceEventsKt.closedEvent(this.lastDeactivationReason);
    }

    public MobileKeys getMobileKeys() {
        MobileKeysApi instance = MobileKeysApi.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, StringDecoder.decode("", 'ó', '\u0004'));
        MobileKeys mobileKeys = instance.getMobileKeys();
        Intrinsics.checkExpressionValueIsNotNull(mobileKeys, StringDecoder.decodeExtended("", '\u008c', 't', '\u0002'));
        return mobileKeys;
    }

    public ReaderSession openReaderSession() {
        return ReaderSessionKt.createReaderSession(getMobileKeys(), this);
    }

    @Override
    public Object connectionInfoEvent(StatusWord statusWord) {
        Intrinsics.checkParameterIsNotNull(statusWord, StringDecoder.decode("", 'ú', '\u0001'));
        ReaderConnectionInfoType fromStatusWord = ReaderConnectionInfoType.fromStatusWord(statusWord);
        Intrinsics.checkExpressionValueIsNotNull(fromStatusWord, StringDecoder.decode("", 'Ù', '\u0005'));
        return HceEventsKt.infoEvent(fromStatusWord);
    }

    @Override
    public EventBus getChannel() {
        MobileKeysHostService mobileKeysHostService = this;
        EventBus forService = EventBus.forService(mobileKeysHostService);
        Intrinsics.checkExpressionValueIsNotNull(forService, StringDecoder.decode("", ')', '\u0001'));
        return forService;
    }

    @Override
    public String getReaderId() {
        return StringDecoder.decodeExtended("", '_', '×', '\u0000');
    }

    @Override
    public void applyTo(FragmentSender fragmentSender) {
        Intrinsics.checkParameterIsNotNull(fragmentSender, StringDecoder.decodeExtended("", 'Ê', '¦', '\u0000'));
        fragmentSender.send();
    }

    @Override
    public void onDeactivated(int reason) {
        this.lastDeactivationReason = reason;
        closeActiveSession();
    }

    @Override
    public byte[] processCommandApdu(byte[] apdu, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(apdu, StringDecoder.decodeExtended("", '\u008f', '±', '\u0001'));
        if (!shouldProcessApdu()) {
            return null;
        }
        if (!requireMobileKeysState().isSessionActive(this)) {
            if (!requireMobileKeysState().canStartSession(this)) {
                return null;
            }
            this.activeSession = openReaderSession();
        }
        Handler handler2 = this.handler;
        handler2.removeCallbacks(this.timeoutCallback);
        ReaderSession session = this.activeSession;
        if (session != null) {
            byte[] bytes = session.process(ApduCommand.parse(apdu)).toBytes();
            Handler handler3 = this.handler;
            handler3.postDelayed(this.timeoutCallback, getTimeoutMillis());
            return bytes;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", 'ø', '\u0000'));
        throw null;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
