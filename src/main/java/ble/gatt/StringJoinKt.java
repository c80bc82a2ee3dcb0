package ble.gatt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class StringJoinKt {
   public static final <T> String join(CharSequence separator, Iterable<? extends T> items) {
      return joinToStringDefaults(separator, items, null, 4, null);
   }

   public static final <T> String joinToString(CharSequence separator, Iterable<? extends T> items, Function1<? super T, String> transform) {
      Intrinsics.checkParameterIsNotNull(separator, StringDecoder.decodeExtended("", '\u0012', '<', '\u0003'));
      Intrinsics.checkParameterIsNotNull(items, StringDecoder.decodeExtended("", '\u00bc', '\u00b3', '\0'));
      return CollectionsKt.joinToString(items, separator, "", "", -1, "...", transform);
   }

   public static String joinToStringDefaults(CharSequence separator, Iterable items, Function1 transform, int mask, Object marker) {
      if ((mask & 4) != 0) {
         transform = ToStringFunction.INSTANCE;
      }

      return joinToString(separator, items, transform);
   }
}
