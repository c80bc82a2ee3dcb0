/*
 * Stands in for a missing internal of the mobile-keys SDK: TlvResponse, the BER-TLV objects inside
 * an authentication template (tag 7C), as the Seos applet's authentication exchanges carry them.
 */
package ble.gatt;

import com.assaabloy.seos.access.domain.SeosInputStream;
import com.assaabloy.seos.access.domain.SeosObject;
import com.assaabloy.seos.access.domain.SeosTag;
import com.assaabloy.seos.access.internal.util.FluentOutputStream;
import com.assaabloy.seos.access.util.SeosException;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TlvResponse {

    public static final SeosTag TEMPLATE_TAG = new SeosTag(0x7C);
    public static final SeosTag AUTH_TAG = new SeosTag(0x82);
    public static final SeosTag RESPONSE_TAG = new SeosTag(0x86);
    public static final SeosTag CHALLENGE_FALLBACK_TAG = new SeosTag(0x81);
    public static final SeosTag AUTH_FALLBACK_TAG = new SeosTag(0x85);

    private final Map<SeosTag, byte[]> values = new LinkedHashMap<>();

    public TlvResponse(SeosTag tag, byte[] value) {
        values.put(tag, value.clone());
    }

    private TlvResponse() {
    }

    public static TlvResponse parse(byte[] data) {
        try {
            SeosObject template = new SeosInputStream(data).readObject();
            if (template == null || !TEMPLATE_TAG.equals(template.seosTag())) {
                throw new SeosException("Expected an authentication template");
            }
            TlvResponse response = new TlvResponse();
            SeosInputStream inner = new SeosInputStream(template.seosData());
            for (SeosObject object = inner.readObject(); object != null; object = inner.readObject()) {
                response.values.put(object.seosTag(), object.seosData());
            }
            return response;
        } catch (IOException e) {
            throw new SeosException("Malformed authentication template", e);
        }
    }

    public boolean hasTag(SeosTag tag) {
        return values.containsKey(tag);
    }

    public byte[] getValue(SeosTag tag) {
        byte[] value = values.get(tag);
        return value != null ? value.clone() : null;
    }

    public byte[] toBytes() {
        FluentOutputStream inner = new FluentOutputStream();
        for (Map.Entry<SeosTag, byte[]> entry : values.entrySet()) {
            inner.write((byte) entry.getKey().tag()).writeLength(entry.getValue().length, 2).write(entry.getValue());
        }
        byte[] content = inner.toByteArray();
        return new FluentOutputStream().write((byte) TEMPLATE_TAG.tag()).writeLength(content.length, 2).write(content).toByteArray();
    }
}
