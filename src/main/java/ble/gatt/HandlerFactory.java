package ble.gatt;

import android.os.Handler;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KDeclarationContainer;

public final class HandlerFactory extends FunctionReference implements kotlin.jvm.functions.Function0 {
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
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Handler.class);
    }

    @Override
    public final String getSignature() {
        return StringDecoder.decodeAlt("", 'u', '\u00cf', '\u0000');
    }
}
