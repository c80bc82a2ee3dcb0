package ble.gatt;

import android.os.SystemClock;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NonEmptyMapTimer<T> implements Queueable<Void> {
   private final Function1<Long, Unit> onElapsed;
   private final Map<String, T> entries;

   // Reports the current uptime while any entries remain
   @Override
   public final void process(Void unused) {
      if (!this.entries.isEmpty()) {
         this.onElapsed.invoke(SystemClock.elapsedRealtime());
      }

   }

    public final Map<String, T> getEntries() {
      return entries;
    }

   public final Function1<Long, Unit> getOnElapsed() {
      return onElapsed;
   }

   public NonEmptyMapTimer(Map<String, T> entries, Function1<? super Long, Unit> onElapsed) {
      Intrinsics.checkParameterIsNotNull(entries, StringDecoder.decode("",'\u001f', '\u0001'));
      Intrinsics.checkParameterIsNotNull(onElapsed, StringDecoder.decode("",'\u00a9', '\u0002'));
      this.entries = entries;
      this.onElapsed = (Function1<Long, Unit>)onElapsed;
   }
}
