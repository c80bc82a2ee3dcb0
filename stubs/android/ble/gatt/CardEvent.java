/*
 * Stands in for a missing internal of the mobile-keys SDK: CardEvent, something about the stored
 * credential that the error reporter hears of, possibly with the session it concerns.
 */
package ble.gatt;

import com.assaabloy.mobilekeys.api.session.SessionBase;

public class CardEvent {

    public enum Event {
        KEY_INVALIDATED,
        SYNC_REQUESTED,
        SESSION
    }

    private final Event event;
    private final SessionBase session;

    public CardEvent(Event event, SessionBase session) {
        this.event = event;
        this.session = session;
    }

    public Event getEvent() {
        return event;
    }

    public SessionBase getSession() {
        return session;
    }
}
