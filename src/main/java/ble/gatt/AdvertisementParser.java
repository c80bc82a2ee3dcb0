package ble.gatt;

import android.util.SparseArray;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AdvertisementParser {

    public static final byte PROTOCOL_TYPE = -75; // 0xb5
    public static final UUID DEFAULT_UUID = UUID.fromString(StringDecoder.decodeKeyed("",
            '\u001f', '\u00e8', '\u0001'));
    private static final Logger logger = LoggerFactory.getLogger(AdvertisementParser.class);

    private static final byte PROTOCOL_VERSION = (byte) 0xd8;
    private static final byte MANUFACTURER_DATA_TYPE = (byte) 0xff;
    private static final byte PROTOCOL_MARKER = (byte) 0xbf;
    private static final byte PROTOCOL_FLAGS = (byte) 0xce;

    private static final byte LOCAL_NAME_TYPE = 0x09;
    private static final byte SHORT_NAME_TYPE = 0x08;
    private static final byte TX_POWER_TYPE = 0x0a;
    private static final byte SERVICE_UUID_TYPE = 0x07;
    public static final ConnectionSettings2 DEFAULT_MANUFACTURER_DATA = new ConnectionSettings2((byte) MANUFACTURER_DATA_TYPE,
            PROTOCOL_VERSION, PROTOCOL_MARKER, PROTOCOL_FLAGS, PROTOCOL_TYPE, false, false, false, new byte[0], null, Collections.emptySet());

    public final SparseArray<ConnectionSettings2> manufacturerData = new SparseArray<>();

    public AdvertisementParser(final SparseArray<byte[]> manufacturerData) {
        this.manufacturerData.append(302, DEFAULT_MANUFACTURER_DATA);
        for (int i = 0; i < manufacturerData.size(); i++) {
            final int key = manufacturerData.keyAt(i);
            final byte[] value = manufacturerData.valueAt(i);
            final ByteBuffer wrap = ByteBuffer.wrap(value);
            final ConnectionSettings2 settings = ConnectionSettings2.parse(wrap, Short.reverseBytes(wrap.getShort()), DEFAULT_MANUFACTURER_DATA);
            this.manufacturerData.append(key, settings);
        }
    }


    private static UUID readUuid(byte[] data) {
        final ByteBuffer byteBuffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        final long leastSigBits = byteBuffer.getLong();
        final long mostSigBits = byteBuffer.getLong();
        return new UUID(mostSigBits, leastSigBits);
    }

    public static String decodeString(byte[] value) {
        return new String(value);
    }

    public static UUID parseServiceUuid(byte[] advertisement) {

        UUID serviceIdentifier = DEFAULT_UUID;
        try {
            final TlvReader advertisementReader = new TlvReader(advertisement);
            TlvRecord advData;
            while ((advData = advertisementReader.readObject()) != null) {
                if (advData.getType() == SERVICE_UUID_TYPE && advData.getValue().length == 16) {
                    serviceIdentifier = readUuid(advData.getValue());
                }

            }
        } catch (Exception e) { }

        return serviceIdentifier;
    }

    public ConnectionSettings2 parseManufacturerData(byte[] manufacturerData) {
        ConnectionSettings2 result;
        try {
            final ByteBuffer buffer = ByteBuffer.wrap(manufacturerData);
            final Short deviceType = Short.reverseBytes(buffer.getShort());
            result = ConnectionSettings2.parse(buffer, deviceType, this.manufacturerData.get(deviceType, DEFAULT_MANUFACTURER_DATA));
        } catch (RuntimeException e) {
            result = DEFAULT_MANUFACTURER_DATA;
        }

        return result;
    }

    public AdvertisementInfo parseAdvertisement(byte[] advertisementData) {
        UUID serviceIdentifier = DEFAULT_UUID;

        ConnectionSettings2 manufacturerData = DEFAULT_MANUFACTURER_DATA;
        String name = "";
        Integer rssi = null;
        try {
            TlvReader advertisementReader = new TlvReader(advertisementData);
            TlvRecord advData;
            while ((advData = advertisementReader.readObject()) != null) {
                switch (advData.getType()) {
                    case SERVICE_UUID_TYPE:
                        if (advData.getValue().length == 16) {
                            serviceIdentifier = readUuid(advData.getValue());
                        }
                        break;

                    case LOCAL_NAME_TYPE:
                    case SHORT_NAME_TYPE:
                        name = decodeString(advData.getValue());
                        break;

                    case MANUFACTURER_DATA_TYPE:
                        manufacturerData = parseManufacturerData(advData.getValue());
                        break;

                    case TX_POWER_TYPE:
                        rssi = (int) advData.getValue()[0];
                        break;
                }
            }
        } catch (Exception e) { }
        return new AdvertisementInfo(serviceIdentifier, manufacturerData, name, rssi);
    }
}
