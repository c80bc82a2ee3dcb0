package ble.gatt;

import com.assaabloy.mobilekeys.common.tools.HexUtils;

import java.nio.ByteBuffer;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class UuidCodec {
    public static final byte[] uuidToBytes(UUID uuid) {
        Intrinsics.checkParameterIsNotNull(uuid, StringDecoder.decode("", '2', '\u0002'));
        return ByteBuffer.wrap(new byte[16]).putLong(uuid.getMostSignificantBits())
                .putLong(uuid.getLeastSignificantBits()).array();
    }

    public static final String bytesToHex(byte[] bytes) {
        Intrinsics.checkParameterIsNotNull(bytes, StringDecoder.decode("", '\u001b', '\u0001'));
        return HexUtils.toHex(bytes);
    }

    public static final byte[] hexToBytes(String hex) {
        Intrinsics.checkParameterIsNotNull(hex, StringDecoder.decodeKeyed("", ':', '\u00b1', '\u0003'));
        return HexUtils.toBytes(hex);
    }
}
