package ble.gatt;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ReceiverPropertyRef extends MutablePropertyReference0 {
   @Override
   public final Object get() {
      return ReaderSessionController.getConnectionMonitor((ReaderSessionController)this.receiver);
   }

   @Override
   public final String getName() {
      return StringDecoder.decode("",'\u0089', '\u0001');
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(ReaderSessionController.class);
   }

   @Override
   public final String getSignature() {
      return StringDecoder.decodeWithSeed("",'W', '~', '\u0001');
   }

   public final void set(Object value) {
      ReaderSessionController.assignConnectionMonitor((ReaderSessionController)this.receiver, (BleRetryController)value);
   }

   public ReceiverPropertyRef(ReaderSessionController controller) {
      super(controller);
   }
}
