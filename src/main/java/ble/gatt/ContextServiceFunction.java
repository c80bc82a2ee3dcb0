package ble.gatt;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ContextServiceFunction extends FunctionReference implements Function1 {
	public ContextServiceFunction(final Context context) {
		super(1, context);
	}

	@Override
	public final Object invoke(Object p1) {
		return ((Context) this.receiver).getSystemService((String) p1);
	}

	@Override
	public final String getName() {
		return StringDecoder.decode("", 'R', '\u0001');
	}

	@Override
	public final KDeclarationContainer getOwner() {
		return Reflection.getOrCreateKotlinClass(Context.class);
	}

	@Override
	public final String getSignature() {
		return StringDecoder.decodeWithKey("", 'u', '\u001a', '\0');
	}
}
