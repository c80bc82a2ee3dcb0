package ble.gatt;

import android.net.Uri;

import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.MobileKeysApi;
import com.assaabloy.mobilekeys.api.network.NetworkParameters;
import com.assaabloy.mobilekeys.api.network.NetworkReaderController;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkReaderImpl implements NetworkReaderController {
	public NetworkReaderImpl(NetworkParameters parameters, ReaderConnector connector) {
		Intrinsics.checkParameterIsNotNull(parameters, TextDecoder.decode("", 'z', '\u0001'));
		Intrinsics.checkParameterIsNotNull(connector, TextDecoder.decode("", 'M', 'a', '\u0003'));
		this.parameters = parameters;
		this.connector = connector;
	}

	@Override
	public final NetworkParameters networkConfiguration()
	{
		return this.parameters;
	}

	@Override
	public final void openNetworkReader(Uri uri)
	{
		Intrinsics.checkParameterIsNotNull(uri, TextDecoder.decode("", '\u00fe', '\u0001'));
		MainThreadRunner.run(() -> openNetworkReaderSynchronous(uri));
	}

	@Override
	public final boolean openNetworkReaderSynchronous(Uri uri)
	{
		Intrinsics.checkParameterIsNotNull(uri, TextDecoder.decode("", '\u00ee', '\u00f2', '\u0003'));

		MobileKeysApi instance = MobileKeysApi.getInstance();

		Intrinsics.checkExpressionValueIsNotNull(instance, TextDecoder.decode("", '\u009b', '\0'));

		MobileKeys mobileKeys = instance.getMobileKeys();

		Intrinsics.checkExpressionValueIsNotNull(mobileKeys, TextDecoder.decode("", '\u00a3', '\u0001'));

		ReaderConnection connection = new ReaderConnection((uri.getHost() + uri.getPath()) + "" + uri.getPort(), this.connector);

		SocketSeosResource seosResource = new SocketSeosResource(this.parameters, uri, 0, 4, null);
		return ReaderSessionKt.exchangeApdus(mobileKeys, connection, seosResource);
	}

	private final NetworkParameters parameters;
	private final ReaderConnector connector;
}
