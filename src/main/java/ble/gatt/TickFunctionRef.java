package ble.gatt;

import n.h0.c.l_2;
import n.h0.d.a0;
import n.h0.d.i_2;
import n.k0.e_2;

public final class TickFunctionRef extends i_2 implements l_2 {
   public TickFunctionRef(AbstractDeviceRegistry registry) {
      super(1, registry);
   }

   public final void onTick(long p1) {
      ((AbstractDeviceRegistry) receiver).onTick(p1);
   }

   @Override
   public final Object invoke(Object value) {
      this.onTick(((Number)value).longValue());
      return n.a0.a;
   }

   @Override
   public final String getName() {
      return StringDecoder.decode("",
              '\u00dd', '\u0003');
   }

   @Override
   public final e_2 getOwner() {
      return a0.b(AbstractDeviceRegistry.class);
   }

   @Override
   public final String getSignature() {
      return StringDecoder.decode("",
              '\u00b8', '\u0001');
   }
}
