/*
 * Stands in for a missing internal of the mobile-keys SDK: DeviceContext, this device's endpoint as
 * the TSM set it up (kept in the app's private preferences), its keys, and the app's settings.
 */
package ble.gatt;

import android.content.Context;
import android.content.SharedPreferences;

import com.assaabloy.mobilekeys.api.ApiConfiguration;
import com.assaabloy.mobilekeys.api.EndpointInfo;
import com.assaabloy.mobilekeys.api.MobileKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the endpoint record in private preferences: personalize writes it, and getEndpointInfo
 * snapshots it (personalized when an endpoint id is stored, Seos id 0 if absent). The inner
 * Storage uses the same preferences for the checksum and the per-Seos-id update times. Keys live
 * only in memory as an unmodifiable copy, and clear resets both.
 */
public final class DeviceContext {

    private static final String PREFERENCES = "mobilekeys_endpoint";
    private static final String ENDPOINT_ID = "endpointId";
    private static final String SEOS_ID = "seosId";
    private static final String DOWNLOAD_URL = "directDownloadUrl";
    private static final String PROPERTY_CHECKSUM = "propertyChecksum";
    private static final String PROPERTIES_UPDATED = "propertiesUpdatedAt.";

    private final SharedPreferences preferences;
    private final ApiConfiguration settings;
    private final Storage storage = new Storage();
    private volatile List<MobileKey> keys = Collections.emptyList();

    public DeviceContext(Context context, ApiConfiguration settings) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        this.settings = settings;
    }

    public static boolean hasEndpoint(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).contains(ENDPOINT_ID);
    }

    public EndpointInfo getEndpointInfo() {
        boolean personalized = preferences.contains(ENDPOINT_ID);
        long seosId = preferences.getLong(SEOS_ID, 0L);
        String url = preferences.getString(DOWNLOAD_URL, null);
        return new EndpointInfo() {
            @Override
            public boolean isPersonalized() {
                return personalized;
            }

            @Override
            public long getSeosId() {
                return seosId;
            }

            @Override
            public String getDirectDownloadURL() {
                return url;
            }
        };
    }

    public Storage getStorage() {
        return storage;
    }

    public ApiConfiguration getSettings() {
        return settings;
    }

    public void personalize(String endpointId, long seosId, String directDownloadUrl) {
        preferences.edit().putString(ENDPOINT_ID, endpointId).putLong(SEOS_ID, seosId).putString(DOWNLOAD_URL, directDownloadUrl).apply();
    }

    public List<MobileKey> getKeys() {
        return keys;
    }

    public void setKeys(List<MobileKey> keys) {
        this.keys = Collections.unmodifiableList(new ArrayList<>(keys));
    }

    public void clear() {
        preferences.edit().clear().apply();
        keys = Collections.emptyList();
    }

    /** What the SDK keeps about the endpoint between runs. */
    public final class Storage {

        public String getEndpointId() {
            return preferences.getString(ENDPOINT_ID, null);
        }

        public long getPropertyChecksum() {
            return preferences.getLong(PROPERTY_CHECKSUM, 0L);
        }

        public void setPropertyChecksum(long checksum) {
            preferences.edit().putLong(PROPERTY_CHECKSUM, checksum).apply();
        }

        public void setPropertiesUpdatedAt(long seosId, long time) {
            preferences.edit().putLong(PROPERTIES_UPDATED + seosId, time).apply();
        }
    }
}
