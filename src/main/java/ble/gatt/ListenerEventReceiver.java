package ble.gatt;

import android.content.Context;

import com.assaabloy.mobilekeys.api.EventReceiver;

import n.h0.d.l_2;

public class ListenerEventReceiver<ListenerType> implements EventReceiver {
    private final Callback<ListenerType> callback;
    private final Class<?> eventClass;
    private final EventBus eventBus;
    private ListenerType listener;

    public interface Callback<T> {
        void eventReceived(T listener, Object event);
    }

    public ListenerEventReceiver(Context context, Class<?> eventClass, Callback<ListenerType> callback) {
        l_2.f(context, StringDecoder.decodeAlt("", '\u00e6', '\u0012', '\u0003'));
        l_2.f(eventClass, StringDecoder.decodeAlt("", '\u008e', '\u00e4', '\u0000'));
        l_2.f(callback, StringDecoder.decode("", '2', '\u0002'));
        this.eventClass = eventClass;
        this.callback = callback;
        EventBus busInstance = EventBus.getInstance(context.getApplicationContext());
        l_2.b(busInstance, StringDecoder.decode("", '7', '\u0003'));
        this.eventBus = busInstance;
    }

    @Override // com.assaabloy.mobilekeys.api.EventReceiver
    public void onEvent(Object obj) {
        l_2.f(obj, StringDecoder.decode("", '8', '\u0002'));
        ListenerType currentListener = this.listener;
        if (currentListener != null) {
            this.callback.eventReceived(currentListener, obj);
        }
    }

    public void registerReceiver(ListenerType listener) {
        this.listener = listener;
        this.eventBus.register(this, this.eventClass);
    }

    public void unregisterReceiver() {
        this.listener = null;
        this.eventBus.unregister(this, this.eventClass);
    }
}
