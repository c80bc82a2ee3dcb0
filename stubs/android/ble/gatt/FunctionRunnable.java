/*
 * Stands in for a missing internal of the mobile-keys SDK: FunctionRunnable, a Kotlin function as a
 * Runnable.
 */
package ble.gatt;

import kotlin.jvm.functions.Function0;

public final class FunctionRunnable implements Runnable {

    private final Function0<?> function;

    public FunctionRunnable(Function0<?> function) {
        this.function = function;
    }

    @Override
    public void run() {
        function.invoke();
    }
}
