/*
 * Stands in for a missing internal of the mobile-keys SDK: Tlv, one tag of a secure-messaging tag
 * list with its value.
 */
package ble.gatt;

import com.assaabloy.seos.access.internal.util.FluentOutputStream;
import com.assaabloy.seos.access.internal.util.HexUtils;

public final class Tlv {

    private final TagList.Tag tag;
    private final byte[] value;

    public Tlv(TagList.Tag tag, byte[] value) {
        this.tag = tag;
        this.value = value.clone();
    }

    public TagList.Tag getTag() {
        return tag;
    }

    public byte[] getValue() {
        return value.clone();
    }

    public byte[] toBytes() {
        FluentOutputStream out = new FluentOutputStream().write(tag.getValue());
        if (value.length < 0x80) {
            out.write((byte) value.length);
        } else {
            out.writeLength(value.length, value.length < 0x100 ? 1 : 2);
        }
        return out.write(value).toByteArray();
    }

    @Override
    public String toString() {
        return tag + "=" + HexUtils.toHex(value);
    }
}
