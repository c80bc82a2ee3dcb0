package ble.gatt;

import com.assaabloy.mobilekeys.common.tools.HexUtils;

import java.nio.ByteBuffer;
import java.util.UUID;

import n.h0.d.l_2;

public final class UuidCodec {
    public static final byte[] uuidToBytes(UUID uuid) {
        l_2.f(uuid, StringDecoder.decode("", '2', '\u0002'));
        return ByteBuffer.wrap(new byte[16]).putLong(uuid.getMostSignificantBits())
                .putLong(uuid.getLeastSignificantBits()).array();
    }

    public static final String bytesToHex(byte[] bytes) {
        l_2.f(bytes, StringDecoder.decode("", '\u001b', '\u0001'));
        return HexUtils.toHex(bytes);
    }

    public static final byte[] hexToBytes(String hex) {
        l_2.f(hex, StringDecoder.decodeKeyed("", ':', '\u00b1', '\u0003'));
        return HexUtils.toBytes(hex);
    }
}
