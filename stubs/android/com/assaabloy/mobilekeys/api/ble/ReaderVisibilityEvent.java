/*
 * Stand-in for the mobile-keys SDK's ReaderVisibilityEvent (the SDK is in no registry): a reader
 * came into range, went out of range, or was seen again.
 */
package com.assaabloy.mobilekeys.api.ble;

public final class ReaderVisibilityEvent {

    public enum Type {
        APPEARED,
        DISAPPEARED,
        UPDATED
    }

    private final Type type;
    private final Reader reader;

    private ReaderVisibilityEvent(Type type, Reader reader) {
        this.type = type;
        this.reader = reader;
    }

    public static ReaderVisibilityEvent readerAppeared(Reader reader) {
        return new ReaderVisibilityEvent(Type.APPEARED, reader);
    }

    public static ReaderVisibilityEvent readerDisappeared(Reader reader) {
        return new ReaderVisibilityEvent(Type.DISAPPEARED, reader);
    }

    public static ReaderVisibilityEvent readerUpdated(Reader reader) {
        return new ReaderVisibilityEvent(Type.UPDATED, reader);
    }

    public Type getType() {
        return type;
    }

    public Reader getReader() {
        return reader;
    }
}
