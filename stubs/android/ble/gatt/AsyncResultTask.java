/*
 * Stands in for a missing internal of the mobile-keys SDK: the AsyncTask that AsyncTasks.create
 * makes: runs its task in the background and hands the result, or the failure, to its callbacks
 * on the main thread.
 */
package ble.gatt;

import android.os.AsyncTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AsyncResultTask<T> extends AsyncTask<Void, Void, T> {

    private final Function0<? extends T> task;
    private final Function1<? super T, Unit> onSuccess;
    private final Function1<? super Throwable, Unit> onError;
    private Throwable failure;

    public AsyncResultTask(Function0<? extends T> task, Function1<? super T, Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        this.task = task;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    protected T doInBackground(Void... params) {
        try {
            return task.invoke();
        } catch (Throwable e) {
            failure = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(T result) {
        if (failure != null) {
            onError.invoke(failure);
        } else {
            onSuccess.invoke(result);
        }
    }
}
