/*
 * Stand-in for the mobile-keys SDK's BleScanService (the SDK is in no registry): the service the
 * manifest declares for scanning; ble.gatt.ScanService does the work.
 */
package com.assaabloy.mobilekeys.api.ble;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.assaabloy.mobilekeys.api.util.AndroidComponentUtil;

import ble.gatt.ScanService;

public final class BleScanService extends ScanService {

    public static void startScanning(Context context) {
        AndroidComponentUtil.toggleComponent(context, BleScanService.class, true);
        context.startService(new Intent(context, BleScanService.class));
    }

    public static void startForegroundScanning(Context context, Notification notification) {
        AndroidComponentUtil.toggleComponent(context, BleScanService.class, true);
        context.startForegroundService(new Intent(context, BleScanService.class).putExtra(notificationExtraKey, notification));
    }
}
