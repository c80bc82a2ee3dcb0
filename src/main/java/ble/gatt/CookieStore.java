package ble.gatt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class CookieStore implements CookieJar {
    private final HashMap<String, List<Cookie>> cookies = new HashMap<>();

    @Override
    public final List<Cookie> loadForRequest(HttpUrl url) {
        Intrinsics.checkParameterIsNotNull(url, StringDecoder.decode("", 'y', '\u0002'));
        List<Cookie> list = this.cookies.get(url.host());
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    @Override
    public final void saveFromResponse(HttpUrl url, List<Cookie> list) {
        Intrinsics.checkParameterIsNotNull(url, StringDecoder.decode("", '\u00e0', '\u0003'));
        Intrinsics.checkParameterIsNotNull(list, StringDecoder.decode("", '\u00d3', '\u0003'));
        Map<String, List<Cookie>> map = this.cookies;
        String key = url.host();
        Intrinsics.checkExpressionValueIsNotNull(key, StringDecoder.decode("", '\u00c8', '\u0005'));
        map.put(key, list);
    }
}
