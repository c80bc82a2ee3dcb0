package ble.gatt;

import com.assaabloy.mobilekeys.api.tsm.SetupAkeKey;

import n.h0.d.l_2;

public final class AkeKeySetup {
    public static final void prepare(SetupAkeKey setupAkeKey) {
        l_2.f(setupAkeKey, StringDecoder.decode("", '\u00e8', '\0'));
        setupAkeKey.bуууу0443у();
        AkeKeyState.Initial initial = AkeKeyState.Initial.INSTANCE;
        AkeKeyProcessor.process(setupAkeKey);
    }
}
