package ble.gatt;

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;

import n.h0.d.g;
import n.w;

public final class ApiException2 extends BaseDto {
    private static String codeKey;
    private static String nameKey;
    private static String detailKey;
    public static final Companion Companion;

    static {
        detailKey = "";
        codeKey = "";
        nameKey = "";
        codeKey = StringCipher.decode(codeKey, '\u00da', '\u0001');
        nameKey = StringCipher.decode(nameKey, ']', '\u0005');
        detailKey = StringCipher.decode(detailKey, '\u00ab', '\u0003');
        Companion = new Companion((g) null);
        codeKey = StringCipher.decodeExtended("", '\r', 'S', '\u0002');
        nameKey = StringCipher.decode("", '\u0005', '\u0002');
        detailKey = StringCipher.decodeExtended("", '\u00c3', '\u00cf', '\u0003');
    }

    public ApiException2(int code, int detail) {
        super(DtoEvent.Type.API_ERROR, w.a(codeKey, code), w.a(nameKey, 0), w.a(detailKey, detail));
    }

    public ApiException2(int code, InternalErrorCode errorCode, int detail) {
        super(DtoEvent.Type.API_ERROR, w.a(codeKey, code), w.a(nameKey, errorCode.name()), w.a(detailKey, detail));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g $constructor_marker) {
            this();
        }
    }

}
