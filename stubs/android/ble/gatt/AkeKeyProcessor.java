/*
 * Stands in for a missing internal of the mobile-keys SDK: AkeKeyProcessor, moves a setup key's
 * agreement from its initial state to started.
 */
package ble.gatt;

import com.assaabloy.mobilekeys.api.tsm.SetupAkeKey;

import java.util.Map;
import java.util.WeakHashMap;

public final class AkeKeyProcessor {

    private static final Map<SetupAkeKey, AkeKeyState> STATES = new WeakHashMap<>();

    private AkeKeyProcessor() {
    }

    public static synchronized AkeKeyState process(SetupAkeKey key) {
        AkeKeyState state = STATES.get(key);
        AkeKeyState next = state == null || state == AkeKeyState.Initial.INSTANCE ? AkeKeyState.Started.INSTANCE : state;
        STATES.put(key, next);
        return next;
    }
}
