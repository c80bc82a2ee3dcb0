package ble.gatt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ReaderCloseAction
		extends FunctionReference
		implements Function0
{
	public ReaderCloseAction(MobileKeysHostService service)
	{
		super(0, service);
	}

	@Override
	public final Object invoke()
	{
		closeReader();
		return Unit.INSTANCE;
	}

	public final void closeReader()
	{
		MobileKeysHostService.onTimeout((MobileKeysHostService) this.receiver);
	}

	@Override
	public final String getName()
	{
		return TextDecoder.decode("", '\u00f6', '\u0004');
	}

	@Override
	public final KDeclarationContainer getOwner()
	{
		return Reflection.getOrCreateKotlinClass(MobileKeysHostService.class);
	}

	@Override
	public final String getSignature()
	{
		return TextDecoder.decode("", 'k', '\u0004');
	}
}
