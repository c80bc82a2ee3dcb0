package ble.gatt;

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.TuplesKt;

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
        Companion = new Companion((DefaultConstructorMarker) null);
        codeKey = StringCipher.decodeExtended("", '\r', 'S', '\u0002');
        nameKey = StringCipher.decode("", '\u0005', '\u0002');
        detailKey = StringCipher.decodeExtended("", '\u00c3', '\u00cf', '\u0003');
    }

    public ApiException2(int code, int detail) {
        super(DtoEvent.Type.API_ERROR, TuplesKt.to(codeKey, code), TuplesKt.to(nameKey, 0), TuplesKt.to(detailKey, detail));
    }

    public ApiException2(int code, InternalErrorCode errorCode, int detail) {
        super(DtoEvent.Type.API_ERROR, TuplesKt.to(codeKey, code), TuplesKt.to(nameKey, errorCode.name()), TuplesKt.to(detailKey, detail));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
