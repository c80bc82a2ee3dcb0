/*
 * Stands in for a missing internal of the mobile-keys SDK: SeosObjectFormatter, a Seos object as
 * "tag: value" in hex.
 */
package ble.gatt;

import com.assaabloy.seos.access.domain.SeosObject;
import com.assaabloy.seos.access.internal.util.HexUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SeosObjectFormatter extends Lambda<String> implements Function1<SeosObject, String> {

    public static final SeosObjectFormatter INSTANCE = new SeosObjectFormatter();

    private SeosObjectFormatter() {
        super(1);
    }

    @Override
    public String invoke(SeosObject object) {
        return Integer.toHexString(object.seosTag().tag()).toUpperCase() + ": " + HexUtils.toHex(object.seosData());
    }
}
