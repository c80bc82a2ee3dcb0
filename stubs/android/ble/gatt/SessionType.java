/*
 * Stands in for a missing internal of the mobile-keys SDK: SessionType. The SDK's default TSM
 * environments (their hosts and pinned keys) are hidden strings in this checkout, so the list is
 * empty.
 */
package ble.gatt;

import com.assaabloy.mobilekeys.api.tsm.Environment;

import java.util.Collections;
import java.util.List;

public final class SessionType {

    public static final List<Environment> DEFAULT_ENVIRONMENTS = Collections.emptyList();

    private SessionType() {
    }
}
