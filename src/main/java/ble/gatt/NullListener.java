package ble.gatt;

import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Listener that ignores all callbacks and closes any session it is handed
 */
public final class NullListener implements ErrorReporter {
    private final Logger logger;

    public NullListener() {
        this.logger = LoggerFactory.getLogger(NullListener.class);
        if(this.logger == null) {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onError(String message) {
        Intrinsics.checkParameterIsNotNull(message, StringDecoder.decode("", '\u001c', '\u0003'));
    }

    @Override
    public final void onWarning(String message, int level) {
        Intrinsics.checkParameterIsNotNull(message, StringDecoder.decodeKeyed("", 'm', '(', '\u0003'));
    }

    @Override
    public final void onEvent(CardEvent.Event event) {
        Intrinsics.checkParameterIsNotNull(event, StringDecoder.decode("", '2', '\u0002'));
    }

    @Override
    public final void onSession(CardEvent event) {
        Intrinsics.checkParameterIsNotNull(event, StringDecoder.decode("", 'i', '\u0000'));
        event.getSession().close();
    }
}
