package ble.gatt;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;

public final class AccessRecord extends BaseDto {
    public static final Token Companion;

    public AccessRecord(ProtocolType type, int sequence, long createdAt, String label, long notBefore, long notAfter, long lastUpdated, String reference, Integer minVersion, Integer maxVersion) {
        super(DtoTypes.Kind.DEFAULT, TuplesKt.to(StringDecoder.decode("", (char) 136, (char) 0), type.name()), TuplesKt.to(StringDecoder.decode("", (char) 129, (char) 2), Integer.valueOf(sequence)), TuplesKt.to(StringDecoder.decode("", (char) 241, (char) 4), Long.valueOf(createdAt)), TuplesKt.to(StringDecoder.decode("", (char) 195, (char) 0), label), TuplesKt.to(StringDecoder.decode("", (char) 194, (char) 3), Long.valueOf(notBefore)), TuplesKt.to(StringDecoder.decode("", (char) 167, (char) 3), Long.valueOf(notAfter)), TuplesKt.to(StringDecoder.decode("", (char) 254, (char) 0), Long.valueOf(lastUpdated)), TuplesKt.to(StringDecoder.decode("", (char) 226, (char) 3), reference), TuplesKt.to(StringDecoder.decode("", 'D', (char) 3), minVersion != null ? minVersion.intValue() : -1), TuplesKt.to(StringDecoder.decode("", 'E', (char) 2), maxVersion != null ? maxVersion.intValue() : -1));
        Intrinsics.checkParameterIsNotNull(type, StringDecoder.decode("", (char) 236, (char) 0));
        Intrinsics.checkParameterIsNotNull(label, StringDecoder.decode("", 'u', (char) 167, (char) 2));
        Intrinsics.checkParameterIsNotNull(reference, StringDecoder.decode("", (char) 227, (char) 3));
        this.type = type;
        this.sequence = sequence;
        this.createdAt = createdAt;
        this.label = label;
        this.notBefore = notBefore;
        this.notAfter = notAfter;
        this.lastUpdated = lastUpdated;
        this.reference = reference;
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
    }

    private final ProtocolType type;
    private final int sequence;
    private final long createdAt;
    private final String label;
    private final long notBefore;
    private final long notAfter;
    private final long lastUpdated;
    private final String reference;
    private final Integer minVersion;
    private final Integer maxVersion;
    public static String textJ = "";
    public static String textB = "";
    public static String textF = "";
    public static String textH = "";
    public static String textD = "";
    public static String textL = "";
    public static String textI = "";
    public static String textA = "";
    public static String textE = "";
    public static String textG = "";
    public static String textC = "";
    public static String textK = "";

    public AccessRecord(ProtocolType type, int sequence, long createdAt, String label, long notBefore, long notAfter, long lastUpdated, String reference) {
        this(type, sequence, createdAt, label, notBefore, notAfter, lastUpdated, reference, null, null);
        Intrinsics.checkParameterIsNotNull(type, StringDecoder.decode("", 'N', (char) 251, (char) 1));
        Intrinsics.checkParameterIsNotNull(label, StringDecoder.decode("", 'U', (char) 1));
        Intrinsics.checkParameterIsNotNull(reference, StringDecoder.decode("", (char) 232, (char) 5));
    }

    @Override
    public final Map<String, Number> asMap() {
        Map<String, Number> singletonMap = Collections.singletonMap(StringDecoder.decode("", (char) 198, (char) 11, (char) 2), 1);
        Intrinsics.checkExpressionValueIsNotNull(singletonMap, StringDecoder.decode("", '*', (char) 0));
        return singletonMap;
    }

    private final ProtocolType component1() {
        return this.type;
    }

    private final int component2() {
        return this.sequence;
    }

    private final long component3() {
        return this.createdAt;
    }

    private final String component4() {
        return this.label;
    }

    private final long component5() {
        return this.notBefore;
    }

    private final long component6() {
        return this.notAfter;
    }

    private final long component7() {
        return this.lastUpdated;
    }

    private final String component8() {
        return this.reference;
    }

    private final Integer component9() {
        return this.minVersion;
    }

    private final Integer component10() {
        return this.maxVersion;
    }

    public static AccessRecord copy$default(AccessRecord accessRecord, ProtocolType protocolType, int i, long j, String str, long j2, long j3, long j4, String str2, Integer num, Integer num2, int i2, Object obj) {
        return accessRecord.copy((i2 & 1) != 0 ? accessRecord.type : protocolType, (i2 & 2) != 0 ? accessRecord.sequence : i, (i2 & 4) != 0 ? accessRecord.createdAt : j, (i2 & 8) != 0 ? accessRecord.label : str, (i2 & 16) != 0 ? accessRecord.notBefore : j2, (i2 & 32) != 0 ? accessRecord.notAfter : j3, (i2 & 64) != 0 ? accessRecord.lastUpdated : j4, (i2 & 128) != 0 ? accessRecord.reference : str2, (i2 & 256) != 0 ? accessRecord.minVersion : num, (i2 & 512) != 0 ? accessRecord.maxVersion : num2);
    }

    public final AccessRecord copy(ProtocolType type, int sequence, long createdAt, String label, long notBefore, long notAfter, long lastUpdated, String reference, Integer minVersion, Integer maxVersion) {
        Intrinsics.checkParameterIsNotNull(type, StringDecoder.decode("", 'w', (char) 161, (char) 2));
        Intrinsics.checkParameterIsNotNull(label, StringDecoder.decode("", 'u', (char) 0));
        Intrinsics.checkParameterIsNotNull(reference, StringDecoder.decode("", (char) 187, (char) 172, (char) 3));
        return new AccessRecord(type, sequence, createdAt, label, notBefore, notAfter, lastUpdated, reference, minVersion, maxVersion);
    }

    @Override
    public final String toString() {
        return new StringBuilder(StringDecoder.decode("", (char) 215, (char) 180, (char) 1)).append(this.type)
                .append(StringDecoder.decode("", (char) 177, (char) 0)).append(this.sequence)
                .append(StringDecoder.decode("", (char) 231, 'g', (char) 2)).append(this.createdAt)
                .append(StringDecoder.decode("", (char) 248, (char) 135, (char) 3)).append(this.label)
                .append(StringDecoder.decode("", (char) 191, (char) 1)).append(this.notBefore)
                .append(StringDecoder.decode("", 'Z', 'r', (char) 2)).append(this.notAfter)
                .append(StringDecoder.decode("", (char) 187, (char) 0)).append(this.lastUpdated)
                .append(StringDecoder.decode("", 'N', (char) 2)).append(this.reference)
                .append(StringDecoder.decode("", 'y', (char) 0)).append(this.minVersion)
                .append(StringDecoder.decode("", 'R', '\b', (char) 0)).append(this.maxVersion)
                .append(StringDecoder.decode("", (char) 241, (char) 4)).toString();
    }

    @Override
    public final int hashCode() {
        ProtocolType protocolType = this.type;
        int i = 0;
        int hashCode = (((protocolType != null ? protocolType.hashCode() : 0) * 31) + this.sequence) * 31;
        long j = this.createdAt;
        String str = this.label;
        int hashCode2 = (((hashCode + ((int) (j ^ (j >>> 32)))) * 31) + (str != null ? str.hashCode() : 0)) * 31;
        long j2 = this.notBefore;
        long j3 = this.notAfter;
        long j4 = this.lastUpdated;
        String str2 = this.reference;
        int hashCode3 = (((((((hashCode2 + ((int) (j2 ^ (j2 >>> 32)))) * 31) + ((int) (j3 ^ (j3 >>> 32)))) * 31) + ((int) (j4 ^ (j4 >>> 32)))) * 31) + (str2 != null ? str2.hashCode() : 0)) * 31;
        Integer num = this.minVersion;
        int hashCode4 = (hashCode3 + (num != null ? num.hashCode() : 0)) * 31;
        Integer num2 = this.maxVersion;
        if (num2 != null) {
            i = num2.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AccessRecord) {
                AccessRecord accessRecord = (AccessRecord) obj;
                return Intrinsics.areEqual(this.type, accessRecord.type) && this.sequence == accessRecord.sequence && this.createdAt == accessRecord.createdAt && Intrinsics.areEqual(this.label, accessRecord.label) && this.notBefore == accessRecord.notBefore && this.notAfter == accessRecord.notAfter && this.lastUpdated == accessRecord.lastUpdated && Intrinsics.areEqual(this.reference, accessRecord.reference) && Intrinsics.areEqual(this.minVersion, accessRecord.minVersion) && Intrinsics.areEqual(this.maxVersion, accessRecord.maxVersion);
            }
            return false;
        }
        return true;
    }

    public static final class Token {
        private Token() {
        }

        public Token(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        String str = "";
        textA = StringDecoder.decode(str, (char) 21, 't', (char) 0);
        String str2 = "";
        textB = StringDecoder.decode(str2, (char) 136, '^', (char) 3);
        textC = StringDecoder.decode(str, 'I', '\u0001');
        String str3 = "";
        textD = StringDecoder.decode(str3, (char) 187, (char) 0);
        textE = StringDecoder.decode(str2, (char) 245, (char) 4);
        textF = StringDecoder.decode(str, (char) 177, (char) 222, (char) 0);
        textG = StringDecoder.decode(str, (char) 246, '\u0001');
        textH = StringDecoder.decode(str3, '\\', (char) 4);
        textI = StringDecoder.decode(str, 'b', '\u0003');
        textJ = StringDecoder.decode(str2, 'v', '\f', '\u0003');
        textK = StringDecoder.decode(str, (char) 137, '\u0002');
        textL = StringDecoder.decode(str3, '\"', '\u0001');
        Companion = new Token(null);
    }
}
