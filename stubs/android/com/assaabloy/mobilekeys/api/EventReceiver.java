/*
 * Stand-in for the mobile-keys SDK's EventReceiver (the SDK is in no registry): something the SDK's
 * event bus delivers events to.
 */
package com.assaabloy.mobilekeys.api;

public interface EventReceiver {

    void onEvent(Object event);
}
