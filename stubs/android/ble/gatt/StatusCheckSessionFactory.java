/*
 * Stands in for a missing internal of the mobile-keys SDK: StatusCheckSessionFactory.
 */
package ble.gatt;

import com.assaabloy.mobilekeys.api.ApplicationProperty;
import com.assaabloy.mobilekeys.api.MobileKeysCallback;

import java.util.List;
import java.util.Queue;

public interface StatusCheckSessionFactory {

    StatusCheckSession createSession(MobileKeysCallback callback, ServerSession protocolHandler, DeviceContext deviceContext,
                                     ReaderState readerState, Queue<QueuedRequest> queue, List<? extends ApplicationProperty> additionalProperties);

    StatusCheckSession createDefaultSession();
}
