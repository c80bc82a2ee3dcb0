package ble.gatt;

import android.os.AsyncTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackTask extends AsyncTask<Void, Void, Void> {
   private final Function0<Unit> callback;

   public CallbackTask(Function0<Unit> callback) {
      Intrinsics.checkParameterIsNotNull(callback, StringDecoder.decode("", '\u00aa', '\u0003'));
      this.callback = callback;
   }

   public final Function0<Unit> getCallback() {
      return this.callback;
   }

   @Override
   public final Void doInBackground(Void... params) {
      Intrinsics.checkParameterIsNotNull(params, StringDecoder.decode("", 'm', '\u0002'));
      this.callback.invoke();
      return null;
   }
}
