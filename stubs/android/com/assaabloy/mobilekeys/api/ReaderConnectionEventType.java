/*
 * Stand-in for the mobile-keys SDK's ReaderConnectionEventType (the SDK is in no registry).
 */
package com.assaabloy.mobilekeys.api;

public enum ReaderConnectionEventType {
    OPENED,
    CLOSED,
    INFO
}
