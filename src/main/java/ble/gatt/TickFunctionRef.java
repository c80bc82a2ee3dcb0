package ble.gatt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KDeclarationContainer;

public final class TickFunctionRef extends FunctionReference implements Function1 {
   public TickFunctionRef(AbstractDeviceRegistry registry) {
      super(1, registry);
   }

   public final void onTick(long timestamp) {
      ((AbstractDeviceRegistry) receiver).removeExpiredDevices(timestamp);
   }

   @Override
   public final Object invoke(Object value) {
      this.onTick(((Number)value).longValue());
      return kotlin.Unit.INSTANCE;
   }

   @Override
   public final String getName() {
      return StringDecoder.decode("",
              '\u00dd', '\u0003');
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(AbstractDeviceRegistry.class);
   }

   @Override
   public final String getSignature() {
      return StringDecoder.decode("",
              '\u00b8', '\u0001');
   }
}
