/*
 * Stand-in for the mobile-keys SDK's MobileKey (the SDK is in no registry): one key held by this
 * device.
 */
package com.assaabloy.mobilekeys.api;

import java.util.Calendar;

public interface MobileKey {

    String getLabel();

    Calendar getBeginDate();

    Calendar getEndDate();

    boolean isActivated();

    String getReadbackURL();

    String getExternalId();

    Identifier getIdentifier();

    interface Identifier {
        String value();
    }
}
