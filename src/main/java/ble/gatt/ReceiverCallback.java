package ble.gatt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ReceiverCallback extends FunctionReference implements Function0 {
   public ReceiverCallback(MobileKeysHostService service) {
      super(0, service);
   }

   public final void callTarget() {
      MobileKeysHostService.onTimeout((MobileKeysHostService)this.receiver);
   }

   @Override
   public final String getName() {
      return StringDecoder.decode("", '\u001a', '\u0003');
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(MobileKeysHostService.class);
   }

   @Override
   public final String getSignature() {
      return StringDecoder.decode("", '\u0091', '\0');
   }

   @Override
   public final Object invoke() {
      this.callTarget();
      return Unit.INSTANCE;
   }
}
