/*
 * One-argument function, shared through INSTANCE, that maps any value to String.valueOf, so null
 * becomes "null".
 */
package ble.gatt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToStringFunction extends Lambda implements Function1 {
   public static final ToStringFunction INSTANCE = new ToStringFunction();

   public ToStringFunction() {
      super(1);
   }

   @Override
   public final String invoke(Object value) {
      return String.valueOf(value);
   }
}
