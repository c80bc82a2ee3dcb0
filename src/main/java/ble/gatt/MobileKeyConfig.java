package ble.gatt;

import com.assaabloy.mobilekeys.api.tsm.Environment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class MobileKeyConfig extends HttpTsmClient {
   public static final Companion DEFAULTS = new Companion(null);
   public static String tag = "";
   private final Logger log;

   static {
      tag = StringDecoder.decode(tag, '\u008f', '\u0003');
   }

   public MobileKeyConfig() {
      super(SessionType.DEFAULT_ENVIRONMENTS, 0, 0, 0, false, 30, null);
      Logger logger = LoggerFactory.getLogger(MobileKeyConfig.class);
      if (logger == null) {
         Intrinsics.throwNpe();
         throw null;
      }
      this.log = logger;
   }

   public MobileKeyConfig(int first, int second, int third) {
      super(SessionType.DEFAULT_ENVIRONMENTS, first, second, third, false);
      Logger logger = LoggerFactory.getLogger(MobileKeyConfig.class);
      if (logger == null) {
         Intrinsics.throwNpe();
         throw null;
      }
      this.log = logger;
   }

   public MobileKeyConfig(Environment environment) {
      super(CollectionsKt.listOf(environment), 0, 0, 0, false, 30, null);
      Intrinsics.checkParameterIsNotNull(environment, StringDecoder.decode("SKONHLD", '\u009c', '\u0004'));
      Logger logger = LoggerFactory.getLogger(MobileKeyConfig.class);
      if (logger == null) {
         Intrinsics.throwNpe();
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
