/*
 * Prepares a SetupAkeKey by first running the key's own setup call, then handing the same key to
 * AkeKeyProcessor.process.
 */
package ble.gatt;

import com.assaabloy.mobilekeys.api.tsm.SetupAkeKey;

import kotlin.jvm.internal.Intrinsics;

public final class AkeKeySetup {
    public static final void prepare(SetupAkeKey setupAkeKey) {
        // A null key is rejected before any work.
        Intrinsics.checkParameterIsNotNull(setupAkeKey, StringDecoder.decode("", '\u00e8', '\0'));
        setupAkeKey.bуууууу();
        AkeKeyState.Initial initial = AkeKeyState.Initial.INSTANCE;
        AkeKeyProcessor.process(setupAkeKey);
    }
}
