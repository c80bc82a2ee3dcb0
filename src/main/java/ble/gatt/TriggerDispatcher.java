package ble.gatt;

import android.content.Context;

import com.assaabloy.mobilekeys.api.ble.NetworkTriggerHelper;
import com.assaabloy.mobilekeys.api.ble.OpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static utility to help decide whether a [Reader] should open a door using BLE or
 * use network for opening.
 */
public final class TriggerDispatcher {
  public static final TriggerDispatcher instance = new TriggerDispatcher();

  private TriggerDispatcher() {
  }

  public static final boolean dispatch(Context context, OpeningTrigger trigger, OpeningType openingType, Reader reader, NetworkOpener fallbackToBle, OpeningFailureListener bleFallbackFailed) {
    Intrinsics.checkParameterIsNotNull(trigger, StringDecoder.decode("",'\u00c7', '\u0002'));
    Intrinsics.checkParameterIsNotNull(openingType, StringDecoder.decode("",'\u00a5', '\u0004'));
    Intrinsics.checkParameterIsNotNull(reader, StringDecoder.decode("",'\u008f', '\u0001'));
    Intrinsics.checkParameterIsNotNull(fallbackToBle, StringDecoder.decodeWithSeed("",'>', 'c', '\u0001'));
    if (trigger.getConnectionMode() == OpeningTrigger.ConnectionMode.BLE_ONLY) {
      return true;
    }
    // Without a context the network is assumed to be available
    boolean networkAvailable = context != null ? NetworkTriggerHelper.isNetworkAvailable(context) : true;

    if (reader.isNetworkSupported() && networkAvailable) {
      if (trigger.getNetworkCondition() == null || trigger.getNetworkCondition().shoudlUseNetwork(reader)) {
        boolean bleFallback = trigger.failedNetworkShouldFallbackToBle()
            && trigger.getConnectionMode() != OpeningTrigger.ConnectionMode.NETWORK_ONLY;
        fallbackToBle.run( reader, openingType, bleFallback);
        return false;
      }
      if (trigger.getConnectionMode() == OpeningTrigger.ConnectionMode.NETWORK_ONLY) {
        if (bleFallbackFailed != null) {
          bleFallbackFailed.run();
        }
        return false;
      }
    } else if (trigger.getConnectionMode() == OpeningTrigger.ConnectionMode.NETWORK_ONLY) {
      if (bleFallbackFailed != null) {
        bleFallbackFailed.run();
      }
      return false;
    }
    return true;
  }
}
