package ble.gatt;

import com.assaabloy.seos.access.domain.SeosInputStream;
import com.assaabloy.seos.access.domain.SeosObject;
import com.assaabloy.seos.access.internal.util.FluentOutputStream;
import com.assaabloy.seos.access.internal.util.HexUtils;
import com.assaabloy.seos.access.util.SeosException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class TagList {
    public enum Tag {
        /**
         * Cryptogram tag
         */
        CRYPTOGRAM((byte) 0x85),
        /**
         * Length of the data field that is expected in the response
         */
        LENGTH_EXPECTED((byte) 0x97),
        /**
         * MAC tag
         */
        MAC((byte) 0x8E),
        /**
         * Status word of execution
         */
        STATUS_WORD((byte) 0x99),
        /**
         * Algorithm
         */
        ALGORITHM_INFO((byte) 0xCD);

        private final byte value;

        Tag(byte value) {
            this.value = value;
        }

        public final byte getValue() {
            return value;
        }
        /**
         * Get the tag from its name
         * @param name name of the constant
         * @return the tag if found
         */
        public static Tag fromName(String name) {
            return Enum.valueOf(Tag.class, name);
        }

        /**
         * Get the tag from its {@link Tlv} identifier
         * @param value identifier
         * @return the tag if found
         * @throws EnumConstantNotPresentException if no tag with the supplied identifier was found
         */
        public static Tag fromByte(byte value) {

            for (Tag t : values()) {
                if (t.value == value)
                    return t;
            }
            throw new EnumConstantNotPresentException(Tag.class, HexUtils.toHex(value));
        }
    }

    private final List<Tlv> tags = new ArrayList<>();

    public TagList(List<Tlv> tags) {
        this.tags.addAll(tags);
    }

    public TagList(Tlv ... tags) {
        this(Arrays.asList(tags));
    }

    private static void addTo(List<Tlv> tlvs, SeosObject object) {
        try {
            Tag tag = Tag.fromByte((byte) object.seosTag().tag());
            tlvs.add(new Tlv(tag, object.seosData()));
        } catch (EnumConstantNotPresentException e) {
            // ignore tag
        }
    }

    private static List<Tlv> parseTags(byte[] data) {
        List<Tlv> response = new ArrayList<>();
        SeosInputStream in = new SeosInputStream(data);

        SeosObject object;
        try {
            object = in.readObject();
            while (object != null) {
                addTo(response, object);
                object = in.readObject();
            }
        } catch (IOException e) {
            throw new SeosException("Failed to read tag list from stream, data: " + HexUtils.toHex(data), e);
        }

        return response;
    }

    public static TagList fromBytes(byte[] data) {
        return new TagList(parseTags(data));
    }

    /**
     * Encode the tag list into a byte array, excluding any MAC
     * @return the resulting byte array without a MAC
     */
    public byte[] toBytesWithoutMac() {
        FluentOutputStream stream = new FluentOutputStream();

        for(Tlv tlv : tags) {
            if (tlv.getTag() != Tag.MAC) {
                stream.write(tlv.toBytes());
            }
        }

        return stream.toByteArray();
    }


    /**
     * Get a specific tag from this list
     * @param tag identifier of tag
     * @return the tag if found, otherwise null
     */
    public Tlv getTag(Tag tag) {
        for(Tlv tlv : tags) {
            if (tlv.getTag() == tag) {
                return tlv;
            }
        }
        return null;
    }

    /**
     * Encode the tag list into a byte array
     * @return the resulting byte array
     */
    public byte[] toBytes() {
        FluentOutputStream stream = new FluentOutputStream();

        for(Tlv tlv : tags) {
            stream.write(tlv.toBytes());
        }

        return stream.toByteArray();
    }

    public void add(Tlv tlv) {
        tags.add(tlv);
    }

    @Override public String toString() {
        StringBuilder res = new StringBuilder();
        res.append("{");
        for(Iterator<Tlv> iterator = tags.iterator(); iterator.hasNext();) {
            Tlv next = iterator.next();
            res.append(next);
            if (iterator.hasNext()) {
                res.append(", ");
            }
        }
        res.append('}');
        return res.toString();
    }
}
