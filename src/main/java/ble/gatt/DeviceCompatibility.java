package ble.gatt;

import android.os.Build;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import n.c0.k0;
import n.h0.c.q_2;
import n.h0.d.g;
import n.h0.d.l_2;
import n.h0.d.m_2;
import n.x;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DeviceCompatibility {
    public static final Companion COMPANION = new Companion(null);
    private static String fallbackValue;
    private static final String manufacturer;
    private static final String model;
    private static final String product;
    private final Logger log;
    private final Set<q_2<String, String, String, Boolean>> predicates;

    private static final class DefaultPredicate extends m_2 implements q_2<String, String, String, Boolean> {
        public static final DefaultPredicate INSTANCE = new DefaultPredicate();

        public DefaultPredicate() {
            super(3);
        }

        @Override
        public Boolean invoke(String manufacturer, String model, String product) {
            return Boolean.valueOf(matchesDevice(manufacturer, model, product));
        }

        public final boolean matchesDevice(String manufacturer, String model, String product) {
            l_2.f(manufacturer, StringDecoder.decodeExtended("", 'i', '\u0005', '\u0003'));
            l_2.f(model, StringDecoder.decode("", '\u00dc', '\u0001'));
            l_2.f(product, StringDecoder.decode("", '\u007f', '\u0004'));
            return l_2.a(manufacturer, StringDecoder.decode("", '\u0094', '\u0005'))
                    && l_2.a(product, StringDecoder.decode("", '|', '\u0005'));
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
            l_2.b(buildManufacturer, StringDecoder.decode("", '\u00b3', '\u0004'));
            if (buildManufacturer == null) {
                throw new x(StringDecoder.decode("", '\u00a6', '\0'));
            }
            lowerManufacturer = buildManufacturer.toLowerCase();
            l_2.b(lowerManufacturer, StringDecoder.decode("", '_', '\u0002'));
        } else {
            lowerManufacturer = defaultValue;
        }
        manufacturer = lowerManufacturer;
        String buildProduct = Build.PRODUCT;
        String lowerProduct;
        if (buildProduct != null) {
            l_2.b(buildProduct, StringDecoder.decode("", '\u000e', '\u0002'));
            if (buildProduct == null) {
                throw new x(StringDecoder.decode("", '\u00e8', '\u0005'));
            }
            lowerProduct = buildProduct.toLowerCase();
            l_2.b(lowerProduct, StringDecoder.decode("", '\u0089', '\u0002'));
        } else {
            lowerProduct = defaultValue;
        }
        product = lowerProduct;
        String buildModel = Build.MODEL;
        String lowerModel = defaultValue;
        if (buildModel != null) {
            l_2.b(buildModel, StringDecoder.decodeExtended("", 'X', 'j', '\u0001'));
            if (buildModel == null) {
                throw new x(StringDecoder.decode("", '\u00c5', '\u0004'));
            }
            lowerModel = buildModel.toLowerCase();
            l_2.b(lowerModel, StringDecoder.decodeExtended("", 'r', '\u00f0', '\u0002'));
        }
        model = lowerModel;
    }

    public DeviceCompatibility() {
        this(null, 1, null);
    }

    public DeviceCompatibility(Set<? extends q_2<? super String, ? super String, ? super String, Boolean>> set) {
        l_2.f(set, StringDecoder.decode("", '\u00a8', '\0'));
        this.predicates = (Set<q_2<String, String, String, Boolean>>) (Set) set;
        Logger logger = LoggerFactory.getLogger(DeviceCompatibility.class);
        if (logger == null) {
            l_2.n();
            throw null;
        }
        this.log = logger;
    }

    public final ClientOptions.Result evaluate() {
        Set<q_2<String, String, String, Boolean>> set = this.predicates;
        boolean matched = false;
        if (!(set instanceof Collection) || !set.isEmpty()) {
            Iterator<q_2<String, String, String, Boolean>> it = set.iterator();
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

    public final Set<q_2<String, String, String, Boolean>> getPredicates() {
        return this.predicates;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g marker) {
            this();
        }
    }

    public DeviceCompatibility(Set set, int mask, g marker) {
        this((mask & 1) != 0 ? k0.a(DefaultPredicate.INSTANCE) : set);
    }
}
