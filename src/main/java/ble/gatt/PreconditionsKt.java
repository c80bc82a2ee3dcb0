package ble.gatt;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.InlineMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

public final class PreconditionsKt {
   public static final <T, U extends T> void ifNotEqual(T value, U other, Function1<? super T, Unit> action) {
      Intrinsics.checkParameterIsNotNull(action, StringDecoder.decode("", '\u00bc', '\0'));
      if (!Intrinsics.areEqual(value, other)) {
         action.invoke(value);
      }

   }

   public static final <T> void forEachItem(Function0<? extends T> next, Function1<? super T, Unit> action) {
      Intrinsics.checkParameterIsNotNull(next, StringDecoder.decodeExtended("", '\u00af', 'O', '\u0002'));
      Intrinsics.checkParameterIsNotNull(action, StringDecoder.decode("", '9', '\u0002'));
      Iterator iterator = SequencesKt.constrainOnce(new LazySequence(next)).iterator();

      while(true) {
         while(iterator.hasNext()) {
            T item = (T)iterator.next();
            action.invoke(item);
         }

         return;
      }
   }

   public static final <T, U> Pair<T, U> requireMatchingPair(T first, U second, Function2<? super T, ? super U, Boolean> predicate, Function0 onFailure) {
      Intrinsics.checkParameterIsNotNull(predicate, StringDecoder.decode("", '\u0094', '\0'));
      Intrinsics.checkParameterIsNotNull(onFailure, StringDecoder.decodeExtended("", '\u0093', 'u', '\0'));
      Pair pair;
      if (first != null && second != null) {
         pair = new Pair(first, second);
         if ((Boolean)predicate.invoke(first, second)) {
            return pair;
         }
      }

      onFailure.invoke();
      throw null;
   }

   private static final <T> String unreachable() {
      Intrinsics.reifiedOperationMarker(4, StringDecoder.decodeExtended("", '\u00d6', '\u00d1', '\u0003'));
      throw null;
   }

   public static final <T> boolean arrayContains(T value, T... values) {
      Intrinsics.checkParameterIsNotNull(values, StringDecoder.decode("", 'C', '\u0001'));
      return ArraysKt.contains(values, value);
   }

   public static final String simpleClassNameOf(Object value) {
      Intrinsics.checkParameterIsNotNull(value, StringDecoder.decode("", 'q', '\u0004'));
      String name = value.getClass().getSimpleName();
      if (name == null) {
         name = StringDecoder.decodeExtended("", '\'', '\u00d6', '\u0003');
      }

      return name;
   }

   public static final <T> T requireOrElse(T value, Function1<? super T, Boolean> predicate, Function0 onFailure) {
      Intrinsics.checkParameterIsNotNull(predicate, StringDecoder.decode("", '\u0002', '\0'));
      Intrinsics.checkParameterIsNotNull(onFailure, StringDecoder.decodeExtended("", '\u00e0', '\u00b8', '\u0003'));
      if (value != null && (Boolean)predicate.invoke(value)) {
         return value;
      } else {
         onFailure.invoke();
         throw null;
      }
   }

   public static final boolean requireLazyTrue(Function0<Boolean> condition, Function0 onFailure) {
      Intrinsics.checkParameterIsNotNull(condition, StringDecoder.decode("", '\u00d0', '\u0004'));
      Intrinsics.checkParameterIsNotNull(onFailure, StringDecoder.decodeExtended("", '\u00e8', 'd', '\u0002'));
      boolean result = (Boolean)condition.invoke();
      if (result) {
         return result;
      } else {
         onFailure.invoke();
         throw null;
      }
   }

   public static Pair requireMatchingPairOrDefault$default(Object first, Object second, Function2 predicate, Function0 onFailure, int mask, Object marker) {
      if ((mask & 4) != 0) {
         predicate = DefaultComparators.INSTANCE;
      }

      Intrinsics.checkParameterIsNotNull(predicate, StringDecoder.decode("", '\u00f7', '\u0004'));
      Intrinsics.checkParameterIsNotNull(onFailure, StringDecoder.decodeExtended("", '\u00c4', '\u0087', '\u0001'));
      Pair pair;
      if (first != null && second != null) {
         pair = new Pair(first, second);
         if ((Boolean)predicate.invoke(first, second)) {
            return pair;
         }
      }

      onFailure.invoke();
      throw null;
   }

   public static final boolean isNull(Object value) {
      boolean result;
      if (value == null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static final boolean isNotNull(Object value) {
      boolean result;
      if (value != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static final <T, U extends T> void ifEqual(T value, U other, Function1<? super U, Unit> action) {
      Intrinsics.checkParameterIsNotNull(action, StringDecoder.decode("", 'J', '\u0004'));
      if (Intrinsics.areEqual(value, other)) {
         action.invoke((U)value);
      }

   }

   public static final <T> Iterable<T> singleAsIterable(T value) {
      return CollectionsKt.listOf(value);
   }

   public static final <T> T requireNonNullScope(Function1<? super ResourceScope, ? extends T> block) {
      Intrinsics.checkParameterIsNotNull(block, StringDecoder.decodeExtended("", 'F', '\u0005', '\u0003'));
      ResourceScope scope = new ResourceScope();
      Throwable error = null;

      Object result;
      try {
         result = block.invoke(scope);
      } catch (Throwable e) {
         error = e;

         try {
            throw e;
         } finally {
            InlineMarker.finallyStart(1);
            CloseableKt.closeFinally(scope, error);
            InlineMarker.finallyEnd(1);
         }
      }

      InlineMarker.finallyStart(1);
      CloseableKt.closeFinally(scope, error);
      InlineMarker.finallyEnd(1);
      return (T)result;
   }

   public static final boolean requireTrue(boolean condition, Function0 onFailure) {
      Intrinsics.checkParameterIsNotNull(onFailure, StringDecoder.decodeExtended("", '\u00b6', '#', '\0'));
      if (condition) {
         return condition;
      } else {
         onFailure.invoke();
         throw null;
      }
   }

   public static Object requireTrueOrDefault$default(Object value, Function1 predicate, Function0 onFailure, int mask, Object marker) {
      if ((mask & 2) != 0) {
         predicate = AlwaysTrue.INSTANCE;
      }

      Intrinsics.checkParameterIsNotNull(predicate, StringDecoder.decode("", 't', '\u0001'));
      Intrinsics.checkParameterIsNotNull(onFailure, StringDecoder.decode("", '\u00d6', '\0'));
      Object result;
      if (value != null) {
         result = value;
         if ((Boolean)predicate.invoke(value)) {
            return result;
         }
      }

      onFailure.invoke();
      throw null;
   }

   public static final <T> T requireMatchOrElse(T value, Function1<? super T, Boolean> predicate, Function0 onFailure) {
      Intrinsics.checkParameterIsNotNull(predicate, StringDecoder.decode("", '\'', '\u0003'));
      Intrinsics.checkParameterIsNotNull(onFailure, StringDecoder.decode("", '\u00a0', '\u0001'));
      if (value != null && (Boolean)predicate.invoke(value)) {
         return value;
      } else {
         onFailure.invoke();
         throw null;
      }
   }

   public static Object requireTruthyOrDefault$default(Object value, Function1 predicate, Function0 onFailure, int mask, Object marker) {
      if ((mask & 1) != 0) {
         predicate = DefaultPickers.INSTANCE;
      }

      Intrinsics.checkParameterIsNotNull(predicate, StringDecoder.decode("", '\u00c1', '\0'));
      Intrinsics.checkParameterIsNotNull(onFailure, StringDecoder.decodeExtended("", 'r', '\u00a8', '\u0003'));
      Object result;
      if (value != null) {
         result = value;
         if ((Boolean)predicate.invoke(value)) {
            return result;
         }
      }

      onFailure.invoke();
      throw null;
   }

   private static final <T> T requireFalseOr(T value, Function0 onFalse) {
      if (value instanceof Boolean) {
         if (!(Boolean)value) {
            onFalse.invoke();
            throw null;
         } else {
            Intrinsics.reifiedOperationMarker(1, StringDecoder.decodeExtended("", '\u00e4', '\u0011', '\u0003'));
            throw null;
         }
      } else {
         Intrinsics.reifiedOperationMarker(3, StringDecoder.decode("", 'd', '\u0001'));
         throw null;
      }
   }

   public static final boolean isNullOrEmpty(CharSequence sequence) {
      boolean result;
      label22: {
         if (sequence != null) {
            if (sequence.length() != 0) {
               result = false;
               break label22;
            }
         }

         result = true;
      }

      return result;
   }
}
