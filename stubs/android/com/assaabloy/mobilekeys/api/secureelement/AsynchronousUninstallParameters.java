/*
 * Stand-in for the mobile-keys SDK's AsynchronousUninstallParameters (the SDK is in no registry): the
 * options of removing the applet; none are used here.
 */
package com.assaabloy.mobilekeys.api.secureelement;

public final class AsynchronousUninstallParameters {
}
