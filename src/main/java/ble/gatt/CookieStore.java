package ble.gatt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import n.h0.d.l_2;

import o.n_2;
import o.p_2;
import o.y;

public final class CookieStore implements p_2 {
    private final HashMap<String, List<n_2>> cookies = new HashMap<>();

    @Override
    public final List<n_2> loadForRequest(y url) {
        l_2.f(url, StringDecoder.decode("", 'y', '\u0002'));
        List<n_2> list = this.cookies.get(url.i());
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    @Override
    public final void saveFromResponse(y url, List<n_2> list) {
        l_2.f(url, StringDecoder.decode("", '\u00e0', '\u0003'));
        l_2.f(list, StringDecoder.decode("", '\u00d3', '\u0003'));
        Map<String, List<n_2>> map = this.cookies;
        String key = url.i();
        l_2.b(key, StringDecoder.decode("", '\u00c8', '\u0005'));
        map.put(key, list);
    }
}
