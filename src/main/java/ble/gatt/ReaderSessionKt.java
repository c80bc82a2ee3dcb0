package ble.gatt;

import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.SeosResource;
import com.assaabloy.mobilekeys.api.SeosResourceException;
import com.assaabloy.mobilekeys.api.session.ReaderSession;
import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;
import com.assaabloy.seos.access.apdu.StatusWord;

import java.util.Iterator;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;

public final class ReaderSessionKt {
    public static final ReaderSession createReaderSession(MobileKeys mobileKeys, ReaderConnectionInfo readerConnectionInfo) {
        Intrinsics.checkParameterIsNotNull(mobileKeys, StringDecoder.decodeWithSeed("", '\u0089', '\u00fd', '\u0002'));
        Intrinsics.checkParameterIsNotNull(readerConnectionInfo, StringDecoder.decode("", '\u00cb', '\u0001'));
        return new ReaderSessionImpl(mobileKeys, readerConnectionInfo);
    }

    public static final boolean exchangeApdus(MobileKeys mobileKeys, ReaderConnectionInfo readerConnectionInfo, SeosResource seosResource) {
        Intrinsics.checkParameterIsNotNull(mobileKeys, StringDecoder.decode("", '\u00bf', '\u0002'));
        Intrinsics.checkParameterIsNotNull(readerConnectionInfo, StringDecoder.decodeWithSeed("", '\u008a', '\u00bd', '\u0002'));
        Intrinsics.checkParameterIsNotNull(seosResource, StringDecoder.decode("", '\u008e', '\u0002'));
        ResourceScope resourceScope = new ResourceScope();
        boolean exchanged;
        try {
            resourceScope.register(seosResource);
            ReaderSession readerSession = resourceScope.register(createReaderSession(mobileKeys, readerConnectionInfo));
            exchanged = false;
            try {
                seosResource.open();
                for (Iterator iterator = SequencesKt.constrainOnce(new ApduCommandIterator(seosResource)).iterator(); iterator.hasNext(); ) {
                    ApduCommand apduCommand = (ApduCommand) iterator.next();
                    ApduResult apduResult = readerSession.process(apduCommand);
                    Intrinsics.checkExpressionValueIsNotNull(apduResult, StringDecoder.decode("", '\u0097', '\0'));
                    seosResource.write(apduResult);
                }
                exchanged = true;
            } catch (SeosResourceException e) {
                readerConnectionInfo.getLog();
                StatusWord statusWord = StatusWord.UNKNOWN;
                Intrinsics.checkExpressionValueIsNotNull(statusWord, StringDecoder.decode("", '\u00b4', '\u0001'));
                Object connectionInfoEvent = readerConnectionInfo.connectionInfoEvent(statusWord);
                if (connectionInfoEvent != null) {
                    readerConnectionInfo.getChannel().send(connectionInfoEvent);
                }
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(resourceScope, th);
            }
        }
        CloseableKt.closeFinally(resourceScope, null);
        return exchanged;
    }
}
