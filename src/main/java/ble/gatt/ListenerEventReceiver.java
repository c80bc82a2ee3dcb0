package ble.gatt;

import android.content.Context;

import com.assaabloy.mobilekeys.api.EventReceiver;

import kotlin.jvm.internal.Intrinsics;

public class ListenerEventReceiver<ListenerType> implements EventReceiver {
    private final Callback<ListenerType> callback;
    private final Class<?> eventClass;
    private final EventBus eventBus;
    private ListenerType listener;

    public interface Callback<T> {
        void eventReceived(T listener, Object event);
    }

    public ListenerEventReceiver(Context context, Class<?> eventClass, Callback<ListenerType> callback) {
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decodeAlt("", '\u00e6', '\u0012', '\u0003'));
        Intrinsics.checkParameterIsNotNull(eventClass, StringDecoder.decodeAlt("", '\u008e', '\u00e4', '\u0000'));
        Intrinsics.checkParameterIsNotNull(callback, StringDecoder.decode("", '2', '\u0002'));
        this.eventClass = eventClass;
        this.callback = callback;
        EventBus busInstance = EventBus.getInstance(context.getApplicationContext());
        Intrinsics.checkExpressionValueIsNotNull(busInstance, StringDecoder.decode("", '7', '\u0003'));
        this.eventBus = busInstance;
    }

    @Override // com.assaabloy.mobilekeys.api.EventReceiver
    public void onEvent(Object obj) {
        Intrinsics.checkParameterIsNotNull(obj, StringDecoder.decode("", '8', '\u0002'));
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
