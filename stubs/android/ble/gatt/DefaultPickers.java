/*
 * Stands in for a missing internal of the mobile-keys SDK: DefaultPickers, the default value check:
 * a value is kept unless it is false, zero or empty text.
 */
package ble.gatt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DefaultPickers extends Lambda<Boolean> implements Function1<Object, Boolean> {

    public static final DefaultPickers INSTANCE = new DefaultPickers();

    private DefaultPickers() {
        super(1);
    }

    @Override
    public Boolean invoke(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0.0;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() != 0;
        }
        return true;
    }
}
