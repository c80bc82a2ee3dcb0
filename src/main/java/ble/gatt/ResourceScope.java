/*
 * Gathers Closeable resources as they are registered and closes them together, newest first.
 * register returns its argument so it can be used inline. Every resource gets a close attempt even
 * after an earlier one fails.
 */
package ble.gatt;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceScope implements Closeable {
   /**
    * This list is never cleared, so a second close() closes each resource again.
    */
   private List<Closeable> closeables = new ArrayList<>();

   public final <T extends Closeable> T register(T closeable) {
      Intrinsics.checkParameterIsNotNull(closeable, StringDecoder.decode("", 'a', '\0'));
      this.closeables.add(closeable);
      return closeable;
   }

   // Closes in reverse order of registration and rethrows the first failure.
   @Override
   public final void close() {
      try {
         List<Closeable> closeables = this.closeables;
         Throwable pending = null;
         if (!closeables.isEmpty()) {
            // Walking backwards means that after registering A, B and C, the close order is C, B,
            // A. If both B and A throw, B's exception is kept and A's is dropped.
            for (ListIterator<Closeable> iterator = closeables.listIterator(closeables.size()); iterator.hasPrevious(); ) {
               Closeable closeable = iterator.previous();

               try {
                  closeable.close();
               } catch (Throwable e) {
                  if (pending == null) {
                     pending = e;
                  }
               }
            }
         }

         if (pending != null) {
            throw pending;
         }
      } catch (Throwable thrown) {
         // This also catches pending, and rethrows it unchanged, so a checked IOException escapes
         // close() unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The generic cast is erased, so the original throwable itself is thrown. The return type
      // only lets callers write throw.
      throw (T) thrown;
   }
}
