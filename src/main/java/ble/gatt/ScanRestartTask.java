/*
 * Wraps a no-argument callback that posts a scan-restart command to the owning service's looper
 * thread, and does nothing when the service has no such thread.
 */
package ble.gatt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScanRestartTask extends Lambda implements Function0 {
   public final ScanService owner;

   public final void restartScan() {
      LooperThread looperThread = ScanService.getEventSink(this.owner);
      if (looperThread != null) {
         looperThread.post(new RestartScanCommand(looperThread));
      }

   }

   @Override
   public final Object invoke() {
      this.restartScan();
      return Unit.INSTANCE;
   }

   public ScanRestartTask(ScanService service) {
      // Arity zero matches Function0's no-argument invoke.
      super(0);
      this.owner = service;
   }
}
