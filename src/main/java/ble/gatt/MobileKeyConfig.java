package ble.gatt;

import com.assaabloy.mobilekeys.api.tsm.Environment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import n.c0.k_2;

import q.g.b;
import q.g.c;

public final class MobileKeyConfig extends SessionConfigBase {
   public static final Companion DEFAULTS = new Companion(null);
   public static String tag = "";
   private final b log;

   static {
      tag = StringDecoder.decode(tag, '\u008f', '\u0003');
   }

   public MobileKeyConfig() {
      super(SessionType.DEFAULT_ENVIRONMENTS, 0, 0, 0, false, 30, null);
      b logger = c.i(MobileKeyConfig.class);
      if (logger == null) {
         Intrinsics.n();
         throw null;
      }
      this.log = logger;
   }

   public MobileKeyConfig(int first, int second, int third) {
      super(SessionType.DEFAULT_ENVIRONMENTS, first, second, third, false);
      b logger = c.i(MobileKeyConfig.class);
      if (logger == null) {
         Intrinsics.n();
         throw null;
      }
      this.log = logger;
   }

   public MobileKeyConfig(Environment environment) {
      super(k_2.b(environment), 0, 0, 0, false, 30, null);
      Intrinsics.f(environment, StringDecoder.decode("SKONHLD", '\u009c', '\u0004'));
      b logger = c.i(MobileKeyConfig.class);
      if (logger == null) {
         Intrinsics.n();
         throw null;
      }
      this.log = logger;
      environment.displayName();
      environment.url();
      environment.publicKey();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
