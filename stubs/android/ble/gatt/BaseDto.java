/*
 * Stands in for a missing internal of the mobile-keys SDK: BaseDto, an event or record the SDK
 * reports, as named values.
 */
package ble.gatt;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public abstract class BaseDto {

    private final Enum<?> type;
    private final Map<String, Object> values = new LinkedHashMap<>();

    @SafeVarargs
    protected BaseDto(Enum<?> type, Pair<String, ?>... values) {
        this.type = type;
        for (Pair<String, ?> value : values) {
            this.values.put(value.getFirst(), value.getSecond());
        }
    }

    public Enum<?> getType() {
        return type;
    }

    public Map<String, ?> asMap() {
        return Collections.unmodifiableMap(values);
    }
}
