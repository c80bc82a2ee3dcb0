/*
 * Stands in for a missing internal of the mobile-keys SDK: EventBus, the SDK's in-process event
 * bus: receivers register for an event class and get every event of that class, on the main
 * thread.
 */
package ble.gatt;

import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.assaabloy.mobilekeys.api.EventReceiver;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventBus implements ReaderConnector {

    private static EventBus instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Class<?>, List<EventReceiver>> receivers = new ConcurrentHashMap<>();

    private EventBus() {
    }

    public static synchronized EventBus getInstance(Context context) {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    public static EventBus forService(Service service) {
        return getInstance(service.getApplicationContext());
    }

    public void register(EventReceiver receiver, Class<?> eventClass) {
        receivers.computeIfAbsent(eventClass, key -> new CopyOnWriteArrayList<>()).add(receiver);
    }

    public void unregister(EventReceiver receiver, Class<?> eventClass) {
        List<EventReceiver> list = receivers.get(eventClass);
        if (list != null) {
            list.remove(receiver);
        }
    }

    public void post(Object event) {
        mainHandler.post(() -> {
            for (Map.Entry<Class<?>, List<EventReceiver>> entry : receivers.entrySet()) {
                if (entry.getKey().isInstance(event)) {
                    for (EventReceiver receiver : entry.getValue()) {
                        receiver.onEvent(event);
                    }
                }
            }
        });
    }

    @Override
    public void send(Object event) {
        post(event);
    }
}
