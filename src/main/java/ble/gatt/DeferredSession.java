/*
 * Wraps a request as a zero-argument Kotlin function: it stores a client, a session name and a
 * method, and each invoke forwards them to requestWithoutBody.
 */
package ble.gatt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeferredSession extends Lambda<ServerResponse> implements Function0<ServerResponse> {
	public DeferredSession(HttpTsmClient reader, String sessionName, ServerSession.Method callback) {
		// Arity 0 matches Function0.
		super(0);
		this.reader = reader;
		this.sessionName = sessionName;
		this.callback = callback;
	}

	public final HttpTsmClient reader;
	public final String sessionName;
	public final ServerSession.Method callback;

	@Override
	public final ServerResponse invoke()
	{
		return this.reader.requestWithoutBody(this.sessionName, this.callback);
	}
}
