/*
 * Stands in for a missing internal of the mobile-keys SDK: DefaultComparators, the default pair
 * check: both values equal.
 */
package ble.gatt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultComparators extends Lambda<Boolean> implements Function2<Object, Object, Boolean> {

    public static final DefaultComparators INSTANCE = new DefaultComparators();

    private DefaultComparators() {
        super(2);
    }

    @Override
    public Boolean invoke(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
