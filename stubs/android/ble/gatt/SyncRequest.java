/*
 * Stands in for a missing internal of the mobile-keys SDK: SyncRequest, the stored credential could
 * not be read or written and wants a new sync.
 */
package ble.gatt;

public final class SyncRequest extends CardEvent {

    public enum Kind {
        DECRYPT_FAILED,
        ENCRYPT_FAILED
    }

    private final Kind kind;
    private final boolean urgent;

    public SyncRequest(Kind kind, boolean urgent) {
        super(Event.SYNC_REQUESTED, null);
        this.kind = kind;
        this.urgent = urgent;
    }

    public SyncRequest(Kind kind, boolean urgent, int mask, Object marker) {
        this(kind, (mask & 2) != 0 ? false : urgent);
    }

    public Kind getKind() {
        return kind;
    }

    public boolean isUrgent() {
        return urgent;
    }
}
