/*
 * Stand-in for the mobile-keys SDK's OpeningTriggerAction (the SDK is in no registry): what a trigger
 * decided to do with a reader.
 */
package com.assaabloy.mobilekeys.api.ble;

public final class OpeningTriggerAction {

    public enum Action {
        OPEN_READER,
        NONE
    }

    private final Action action;
    private final Reader reader;
    private final OpeningType openingType;

    private OpeningTriggerAction(Action action, Reader reader, OpeningType openingType) {
        this.action = action;
        this.reader = reader;
        this.openingType = openingType;
    }

    public static OpeningTriggerAction openReader(Reader reader, OpeningType openingType) {
        return new OpeningTriggerAction(Action.OPEN_READER, reader, openingType);
    }

    /** No trigger wants the reader opened. */
    public static OpeningTriggerAction none(Reader reader) {
        return new OpeningTriggerAction(Action.NONE, reader, null);
    }

    public Action action() {
        return action;
    }

    public Reader reader() {
        return reader;
    }

    public OpeningType openingType() {
        return openingType;
    }

    public String getReaderAddress() {
        return reader.address();
    }
}
