/*
 * Stands in for a missing internal of the mobile-keys SDK: EventFactory, the event of a reader
 * connection opening, closing or failing, and how it reaches a ReaderConnectionListener.
 */
package ble.gatt;

import com.assaabloy.mobilekeys.api.ble.OpeningResult;
import com.assaabloy.mobilekeys.api.ble.OpeningStatus;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener;

public final class EventFactory {

    private enum Kind {
        OPENED,
        CLOSED,
        FAILED
    }

    private final Kind kind;
    private final Reader reader;
    private final OpeningType openingType;
    private final OpeningResult result;
    private final OpeningStatus status;

    private EventFactory(Kind kind, Reader reader, OpeningType openingType, OpeningResult result, OpeningStatus status) {
        this.kind = kind;
        this.reader = reader;
        this.openingType = openingType;
        this.result = result;
        this.status = status;
    }

    public static EventFactory opened(Reader reader, OpeningType openingType) {
        return new EventFactory(Kind.OPENED, reader, openingType, null, null);
    }

    public static EventFactory closed(Reader reader, OpeningResult result) {
        return new EventFactory(Kind.CLOSED, reader, result.getOpeningType(), result, result.getOpeningStatus());
    }

    public static EventFactory failed(Reader reader, OpeningType openingType, OpeningStatus status) {
        return new EventFactory(Kind.FAILED, reader, openingType, null, status);
    }

    public void deliverTo(ReaderConnectionListener listener) {
        switch (kind) {
            case OPENED:
                listener.onReaderConnectionOpened(reader, openingType);
                break;
            case CLOSED:
                listener.onReaderConnectionClosed(reader, result);
                break;
            default:
                listener.onReaderConnectionFailed(reader, openingType, status);
        }
    }
}
