package ble.gatt;

import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.SeosResource;
import com.assaabloy.mobilekeys.api.SeosResourceException;
import com.assaabloy.mobilekeys.api.session.ReaderSession;
import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;
import com.assaabloy.seos.access.apdu.StatusWord;

import java.util.Iterator;

import n.g0.b;
import n.h0.d.l_2;
import n.l0.i_2;

public final class ReaderSessionKt {
    public static final ReaderSession createReaderSession(MobileKeys mobileKeys, ReaderConnectionInfo readerConnectionInfo) {
        l_2.f(mobileKeys, StringDecoder.decodeWithSeed("", '\u0089', '\u00fd', '\u0002'));
        l_2.f(readerConnectionInfo, StringDecoder.decode("", '\u00cb', '\u0001'));
        return new ReaderSessionImpl(mobileKeys, readerConnectionInfo);
    }

    public static final boolean exchangeApdus(MobileKeys mobileKeys, ReaderConnectionInfo readerConnectionInfo, SeosResource seosResource) {
        l_2.f(mobileKeys, StringDecoder.decode("", '\u00bf', '\u0002'));
        l_2.f(readerConnectionInfo, StringDecoder.decodeWithSeed("", '\u008a', '\u00bd', '\u0002'));
        l_2.f(seosResource, StringDecoder.decode("", '\u008e', '\u0002'));
        ResourceScope resourceScope = new ResourceScope();
        boolean exchanged;
        try {
            resourceScope.register(seosResource);
            ReaderSession readerSession = resourceScope.register(createReaderSession(mobileKeys, readerConnectionInfo));
            exchanged = false;
            try {
                seosResource.open();
                for (Iterator iterator = i_2.f(new ApduCommandIterator(seosResource)).iterator(); iterator.hasNext(); ) {
                    ApduCommand apduCommand = (ApduCommand) iterator.next();
                    ApduResult apduResult = readerSession.process(apduCommand);
                    l_2.b(apduResult, StringDecoder.decode("", '\u0097', '\0'));
                    seosResource.write(apduResult);
                }
                exchanged = true;
            } catch (SeosResourceException e) {
                readerConnectionInfo.getLog();
                StatusWord statusWord = StatusWord.UNKNOWN;
                l_2.b(statusWord, StringDecoder.decode("", '\u00b4', '\u0001'));
                Object connectionInfoEvent = readerConnectionInfo.connectionInfoEvent(statusWord);
                if (connectionInfoEvent != null) {
                    readerConnectionInfo.getChannel().send(connectionInfoEvent);
                }
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                b.a(resourceScope, th);
            }
        }
        b.a(resourceScope, null);
        return exchanged;
    }
}
