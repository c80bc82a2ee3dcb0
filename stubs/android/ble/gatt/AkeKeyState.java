/*
 * Stands in for a missing internal of the mobile-keys SDK: AkeKeyState, where the key agreement of
 * an endpoint setup stands.
 */
package ble.gatt;

public abstract class AkeKeyState {

    private AkeKeyState() {
    }

    public static final class Initial extends AkeKeyState {
        public static final Initial INSTANCE = new Initial();
    }

    public static final class Started extends AkeKeyState {
        public static final Started INSTANCE = new Started();
    }
}
