package ble.gatt;

import android.os.Build;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.TypeCastException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DeviceCompatibility {
    public static final Companion COMPANION = new Companion(null);
    private static String fallbackValue;
    private static final String manufacturer;
    private static final String model;
    private static final String product;
    private final Logger log;
    private final Set<Function3<String, String, String, Boolean>> predicates;

    private static final class DefaultPredicate extends Lambda<Boolean> implements Function3<String, String, String, Boolean> {
        public static final DefaultPredicate INSTANCE = new DefaultPredicate();

        public DefaultPredicate() {
            super(3);
        }

        @Override
        public Boolean invoke(String manufacturer, String model, String product) {
            return Boolean.valueOf(matchesDevice(manufacturer, model, product));
        }

        public final boolean matchesDevice(String manufacturer, String model, String product) {
            Intrinsics.checkParameterIsNotNull(manufacturer, StringDecoder.decodeExtended("", 'i', '\u0005', '\u0003'));
            Intrinsics.checkParameterIsNotNull(model, StringDecoder.decode("", '\u00dc', '\u0001'));
            Intrinsics.checkParameterIsNotNull(product, StringDecoder.decode("", '\u007f', '\u0004'));
            return Intrinsics.areEqual(manufacturer, StringDecoder.decode("", '\u0094', '\u0005'))
                    && Intrinsics.areEqual(product, StringDecoder.decode("", '|', '\u0005'));
        }
    }

    static {
        fallbackValue = "";
        fallbackValue = StringDecoder.decode(fallbackValue, '@', '\u0003');
        String defaultValue = StringDecoder.decode("", '\u0099', '\u0001');
        fallbackValue = defaultValue;
        String buildManufacturer = Build.MANUFACTURER;
        String lowerManufacturer;
        if (buildManufacturer != null) {
            Intrinsics.checkExpressionValueIsNotNull(buildManufacturer, StringDecoder.decode("", '\u00b3', '\u0004'));
            if (buildManufacturer == null) {
                throw new TypeCastException(StringDecoder.decode("", '\u00a6', '\0'));
            }
            lowerManufacturer = buildManufacturer.toLowerCase();
            Intrinsics.checkExpressionValueIsNotNull(lowerManufacturer, StringDecoder.decode("", '_', '\u0002'));
        } else {
            lowerManufacturer = defaultValue;
        }
        manufacturer = lowerManufacturer;
        String buildProduct = Build.PRODUCT;
        String lowerProduct;
        if (buildProduct != null) {
            Intrinsics.checkExpressionValueIsNotNull(buildProduct, StringDecoder.decode("", '\u000e', '\u0002'));
            if (buildProduct == null) {
                throw new TypeCastException(StringDecoder.decode("", '\u00e8', '\u0005'));
            }
            lowerProduct = buildProduct.toLowerCase();
            Intrinsics.checkExpressionValueIsNotNull(lowerProduct, StringDecoder.decode("", '\u0089', '\u0002'));
        } else {
            lowerProduct = defaultValue;
        }
        product = lowerProduct;
        String buildModel = Build.MODEL;
        String lowerModel = defaultValue;
        if (buildModel != null) {
            Intrinsics.checkExpressionValueIsNotNull(buildModel, StringDecoder.decodeExtended("", 'X', 'j', '\u0001'));
            if (buildModel == null) {
                throw new TypeCastException(StringDecoder.decode("", '\u00c5', '\u0004'));
            }
            lowerModel = buildModel.toLowerCase();
            Intrinsics.checkExpressionValueIsNotNull(lowerModel, StringDecoder.decodeExtended("", 'r', '\u00f0', '\u0002'));
        }
        model = lowerModel;
    }

    public DeviceCompatibility() {
        this(null, 1, null);
    }

    public DeviceCompatibility(Set<? extends Function3<? super String, ? super String, ? super String, Boolean>> set) {
        Intrinsics.checkParameterIsNotNull(set, StringDecoder.decode("", '\u00a8', '\0'));
        this.predicates = (Set<Function3<String, String, String, Boolean>>) (Set) set;
        Logger logger = LoggerFactory.getLogger(DeviceCompatibility.class);
        if (logger == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        this.log = logger;
    }

    public final ClientOptions.Result evaluate() {
        Set<Function3<String, String, String, Boolean>> set = this.predicates;
        boolean matched = false;
        if (!(set instanceof Collection) || !set.isEmpty()) {
            Iterator<Function3<String, String, String, Boolean>> it = set.iterator();
            while (it.hasNext()) {
                if (it.next().invoke(manufacturer, model, product).booleanValue()) {
                    matched = true;
                    break;
                }
            }
        }
        if (matched) {
            return ClientOptions.Result.MATCHED;
        }
        return ClientOptions.Result.UNMATCHED;
    }

    public final Set<Function3<String, String, String, Boolean>> getPredicates() {
        return this.predicates;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public DeviceCompatibility(Set set, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? SetsKt.setOf(DefaultPredicate.INSTANCE) : set);
    }
}
