package ble.gatt;

import n.h0.d.l_2;

import q.g.b;
import q.g.c;

/**
 * Listener that ignores all callbacks and closes any session it is handed
 */
public final class NullListener implements ErrorReporter {
    private final b logger;

    public NullListener() {
        this.logger = c.i(NullListener.class);
        if(this.logger == null) {
            l_2.n();
            throw null;
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onError(String message) {
        l_2.f(message, StringDecoder.decode("", '\u001c', '\u0003'));
    }

    @Override
    public final void onWarning(String message, int level) {
        l_2.f(message, StringDecoder.decodeKeyed("", 'm', '(', '\u0003'));
    }

    @Override
    public final void onEvent(CardEvent.Event event) {
        l_2.f(event, StringDecoder.decode("", '2', '\u0002'));
    }

    @Override
    public final void onSession(CardEvent event) {
        l_2.f(event, StringDecoder.decode("", 'i', '\u0000'));
        event.getSession().close();
    }
}
