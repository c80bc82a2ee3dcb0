package ble.gatt;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AsyncTasks {

    public static final <T> AsyncTask<Void, Void, T> executeOnDefault(Function0<? extends T> task,
            Function1<? super Throwable, Unit> onError, Function1<? super T, Unit> onSuccess) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(task, StringDecoder.decode("", 'L', '\u0004'));
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(onError, StringDecoder.decode("", '\u008d', '\u0002'));
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(onSuccess, StringDecoder.decodeKeyed("", 'R', '\u0081', '\0'));
        Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(executor, StringDecoder.decodeKeyed("", '_', '\u0006', '\u0003'));
        return execute(executor, task, onError, onSuccess);
    }

    public static final <T> AsyncTask<Void, Void, T> execute(Executor executor, Function0<? extends T> task,
            Function1<? super Throwable, Unit> onError, Function1<? super T, Unit> onSuccess) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(executor, StringDecoder.decode("", '\u00be', '\0'));
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(task, StringDecoder.decodeKeyed("", '\u001d', '\u0093', '\u0002'));
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(onError, StringDecoder.decodeKeyed("", '\u008d', '\u0087', '\u0003'));
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(onSuccess, StringDecoder.decode("", '\u00c6', '\0'));
        AsyncTask<Void, Void, T> asyncTask = AsyncTasks.<T>create(task, onError, onSuccess).executeOnExecutor(executor);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(asyncTask, StringDecoder.decodeKeyed("", '\u0094', '\u00af', '\u0002'));
        return asyncTask;
    }

    public static final <T> AsyncTask<Void, Void, T> create(Function0<? extends T> task,
            Function1<? super Throwable, Unit> onError, Function1<? super T, Unit> onSuccess) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(task, StringDecoder.decode("", 'F', '\u0001'));
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(onError, StringDecoder.decodeKeyed("", '"', 'J', '\0'));
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(onSuccess, StringDecoder.decodeKeyed("", '\u00db', '\u00d3', '\0'));
        return new AsyncResultTask<>(task, onSuccess, onError);
    }
}
