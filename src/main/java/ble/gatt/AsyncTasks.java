package ble.gatt;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

import n.a0;
import n.h0.c.a;
import n.h0.c.l_2;

public final class AsyncTasks {

    public static final <T> AsyncTask<Void, Void, T> executeOnDefault(a<? extends T> task,
            l_2<? super Throwable, a0> onError, l_2<? super T, a0> onSuccess) {
        n.h0.d.l_2.f(task, StringDecoder.decode("", 'L', '\u0004'));
        n.h0.d.l_2.f(onError, StringDecoder.decode("", '\u008d', '\u0002'));
        n.h0.d.l_2.f(onSuccess, StringDecoder.decodeKeyed("", 'R', '\u0081', '\0'));
        Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
        n.h0.d.l_2.b(executor, StringDecoder.decodeKeyed("", '_', '\u0006', '\u0003'));
        return execute(executor, task, onError, onSuccess);
    }

    public static final <T> AsyncTask<Void, Void, T> execute(Executor executor, a<? extends T> task,
            l_2<? super Throwable, a0> onError, l_2<? super T, a0> onSuccess) {
        n.h0.d.l_2.f(executor, StringDecoder.decode("", '\u00be', '\0'));
        n.h0.d.l_2.f(task, StringDecoder.decodeKeyed("", '\u001d', '\u0093', '\u0002'));
        n.h0.d.l_2.f(onError, StringDecoder.decodeKeyed("", '\u008d', '\u0087', '\u0003'));
        n.h0.d.l_2.f(onSuccess, StringDecoder.decode("", '\u00c6', '\0'));
        AsyncTask<Void, Void, T> asyncTask = create(task, onError, onSuccess).executeOnExecutor(executor);
        n.h0.d.l_2.b(asyncTask, StringDecoder.decodeKeyed("", '\u0094', '\u00af', '\u0002'));
        return asyncTask;
    }

    public static final <T> AsyncTask<Void, Void, T> create(a<? extends T> task,
            l_2<? super Throwable, a0> onError, l_2<? super T, a0> onSuccess) {
        n.h0.d.l_2.f(task, StringDecoder.decode("", 'F', '\u0001'));
        n.h0.d.l_2.f(onError, StringDecoder.decodeKeyed("", '"', 'J', '\0'));
        n.h0.d.l_2.f(onSuccess, StringDecoder.decodeKeyed("", '\u00db', '\u00d3', '\0'));
        return new CallbackTask(task, onSuccess, onError);
    }
}
