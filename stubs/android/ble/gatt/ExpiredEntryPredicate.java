/*
 * Stands in for a missing internal of the mobile-keys SDK: ExpiredEntryPredicate, picks the
 * registry's readers last heard before the cut-off and tells the registry's listener they left.
 */
package ble.gatt;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExpiredEntryPredicate<T extends BleDevice> extends Lambda<Boolean> implements Function1<Map.Entry<String, T>, Boolean> {

    private final AbstractDeviceRegistry<T> registry;
    private final long cutoff;

    public ExpiredEntryPredicate(AbstractDeviceRegistry<T> registry, long cutoff) {
        super(1);
        this.registry = registry;
        this.cutoff = cutoff;
    }

    @Override
    public Boolean invoke(Map.Entry<String, T> entry) {
        T device = entry.getValue();
        if (device.getRssiFilter().getLastTimestamp() >= cutoff) {
            return false;
        }
        AbstractDeviceRegistry.getListener(registry).onReaderDisappeared(device);
        return true;
    }
}
