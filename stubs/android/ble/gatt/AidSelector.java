/*
 * Stands in for a missing internal of the mobile-keys SDK: AidSelector, the application identifiers
 * a reader may select to reach the Seos applet, and the answer to such a selection once the
 * applet itself is selected.
 */
package ble.gatt;

import com.assaabloy.seos.access.apdu.ApduResult;
import com.assaabloy.seos.access.apdu.StatusWord;
import com.assaabloy.seos.access.util.SeosConstants;

import java.util.Arrays;

public final class AidSelector {

    private AidSelector() {
    }

    public static boolean isKnownAid(byte[] aid) {
        return Arrays.equals(aid, SeosConstants.getSeosAppletAid());
    }

    public static ApduResult selectAid(byte[] aid) {
        return new ApduResult(StatusWord.NO_ERROR.toBytes());
    }
}
