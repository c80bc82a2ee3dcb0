package ble.gatt;

import android.os.Handler;

import n.h0.d.a0;
import n.h0.d.i_2;
import n.k0.e_2;

public final class HandlerFactory extends i_2 implements n.h0.c.a<Handler> {
    public static final HandlerFactory INSTANCE = new HandlerFactory();

    public HandlerFactory() {
        super(0);
    }

    @Override
    public final Handler invoke() {
        return new Handler();
    }

    @Override
    public final String getName() {
        return StringDecoder.decodeAlt("", '%', '\u00d3', '\u0002');
    }

    @Override
    public final e_2 getOwner() {
        return a0.b(Handler.class);
    }

    @Override
    public final String getSignature() {
        return StringDecoder.decodeAlt("", 'u', '\u00cf', '\u0000');
    }
}
