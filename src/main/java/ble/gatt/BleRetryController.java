package ble.gatt;

import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.assaabloy.mobilekeys.api.ble.BleSupportHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BleRetryController {
   private static final Logger logger = LoggerFactory.getLogger(BleRetryController.class);

   private final GattHandler handler;
   private final Context context;
   private final ConnectionSettings settings;
   private final ConnectionOptions controller;
   private final Runnable permissionRunnable;
   private final Runnable workRunnable;
   private boolean busy = false;

   public BleRetryController(GattHandler handler, Context context,
                             ConnectionSettings settings2, ConnectionOptions controller) {
      this.handler = handler;
      this.context = context;
      this.settings = settings2;
      this.controller = controller;
      permissionRunnable = new RetryPermissionRunnable();
      workRunnable = new RetryWorkRunnable();
   }

   public void startController() {controller.start();}
   
   public Context getContext() {return context;}

   public void scheduleWork() {resetCallbacks();}

   public abstract boolean doWork();
   
   public abstract boolean isPrepared();

   public void stopController() {controller.stop();}
   
   public void pauseController() {controller.pause();}
   
   public synchronized boolean isBusy() {
      return busy;
   }

   public abstract boolean shouldRetry();

   public void resumeController() {controller.resume();}

   public void destroyController() {controller.destroy();}

   public BluetoothManager getBluetoothManager() {
      return (BluetoothManager) context.getSystemService(StringDecoder.decode("",
              '\u0031', '\u0002'));
   }

   public void postDelayed(long delayMs) {
      handler.postDelayed(permissionRunnable, delayMs);
   }
   
   public void postNow() {
      postDelayed(0L);
   }

   public void triggerCheck() {
      postDelayed(0L);
   }

   public void resetCallbacks() {
      handler.removeCallbacks(permissionRunnable);
      handler.post(workRunnable);
   }

   public void resetController() {controller.reset();}

   public void restart() {
      scheduleWork();
      postNow();
   }

   public ConnectionSettings getSettings() {
      return settings;
   }

   public static Logger getLogger() {
      return logger;
   }

   public static boolean setBusy(BleRetryController retryController, boolean busy) {
      retryController.busy = busy;
      return busy;
   }

   public static Context contextOf(BleRetryController retryController) {
      return retryController.context;
   }

   private final class RetryPermissionRunnable implements Runnable {
      private RetryPermissionRunnable() {
      }

      @Override
      public final void run() {
         if (isPrepared()) {
            BleRetryController.getLogger();
            BleRetryController.setBusy(BleRetryController.this, shouldRetry());
         } else {
            boolean permissionsGranted = BleSupportHelper.hasBlePermission(BleRetryController.contextOf(BleRetryController.this));
            BleRetryController.getLogger();
            if (!permissionsGranted) {
               // Check again much later while the BLE permission is missing
               BleRetryController.this.postDelayed(BleRetryController.this.getSettings().getRetryDelay() * 10L);
            } else {
               BleRetryController.this.postDelayed(BleRetryController.this.getSettings().getRetryDelay());
            }
         }

      }
   }

   private final class RetryWorkRunnable implements Runnable {
      private RetryWorkRunnable() {
      }

      @Override
      public final void run() {
         try {
            doWork();
         } catch (Exception e) {
            BleRetryController.getLogger();
         }

         BleRetryController.setBusy(BleRetryController.this, false);
      }
   }
}
