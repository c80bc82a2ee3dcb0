package ble.gatt;

import android.net.Uri;

import com.assaabloy.mobilekeys.api.SeosResource;
import com.assaabloy.mobilekeys.api.SeosResourceException;
import com.assaabloy.mobilekeys.api.network.NetworkParameters;
import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SocketSeosResource implements SeosResource {
	public SocketSeosResource(NetworkParameters parameters, Uri uri, int bufferSize) {
		try {
			Intrinsics.checkParameterIsNotNull(parameters, TextDecoder.decode("", '\u00ab', '\u0001'));

			this.parameters = parameters;
			this.uri = uri;

			Socket socket = new Socket();

			socket.setSoTimeout(this.parameters.packetTimeout());
			this.socket = socket;

			buffer = new byte[bufferSize];
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	// bit 4 of the mask selects the default buffer size
	public SocketSeosResource(NetworkParameters parameters, Uri uri, int bufferSize, int mask, DefaultConstructorMarker marker) {
		this(parameters, uri, (mask & 4) != 0 ? 1048576 : bufferSize);
	}

	@Override
	public final void open()
	{
		try {
			try {
				String host = this.uri.getHost();
				if (host != null)
				{
					this.socket.connect(new InetSocketAddress(host, this.uri.getPort()), this.parameters.connectionTimeout());
					return;
				}
				Intrinsics.throwNpe();
			} catch (Exception e) {
				if (!(e instanceof IOException) && !(e instanceof SocketTimeoutException)) {
					throw e;
				}
				throw new SeosResourceException(TextDecoder.decode("", '\u00f8', 'N', '\u0003'), e);
			}
			throw null;
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	@Override
	public final void close()
	{
		try {
			try {
				Method method = Socket.class.getMethod(NameDecoder.decode("", '\n', '*', '\u0002'));
				try {
					method.invoke(this.socket, new Object[0]);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (IOException e) {
				throw new SeosResourceException(TextDecoder.decode("", '\b', '\0'), e);
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	@Override
	public final ApduCommand read()
	{
		try {
			int readBytes;
			try
			{
				Method method = Socket.class.getMethod(NameDecoder.decode("", '\u0003', '(', '\u0002'));
				InputStream inputStream;
				try {
					inputStream = (InputStream) method.invoke(this.socket, new Object[0]);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}

				readBytes = inputStream.read(this.buffer);

				if (readBytes == -1) {
					return null;
				}
			} catch (Exception e) {
				if (!(e instanceof IOException) && !(e instanceof SocketTimeoutException)) {
					throw e;
				}
				throw new SeosResourceException(TextDecoder.decode("", '\u001f', '\u0094', '\u0001'), e);
			}
			return ApduCommand.parse(ArraysKt.copyOfRange(this.buffer, 0, readBytes));
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	@Override
	public final void write(ApduResult result)
	{
		try
		{
			Intrinsics.checkParameterIsNotNull(result, TextDecoder.decode("", '\u00e6', '|', '\0'));
			try {
				Method method = Socket.class.getMethod(NameDecoder.decode("", 'B', '\u0002'));
				OutputStream outputStream;
				try {
					outputStream = (OutputStream) method.invoke(this.socket, new Object[0]);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}

				outputStream.write(result.toBytes());
			} catch (IOException e) {
				throw new SeosResourceException(TextDecoder.decode("", '\u00a4', '\u0002'), e);
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private final NetworkParameters parameters;
	private final Uri uri;
	private final Socket socket;
	private final byte[] buffer;
}
