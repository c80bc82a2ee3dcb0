/*
 * Stands in for a missing internal of the mobile-keys SDK: UrlBuilder.
 */
package ble.gatt;

import android.net.Uri;

public final class UrlBuilder {

    private UrlBuilder() {
    }

    /** The endpoint's properties resource under the TSM's direct download URL. */
    public static String buildPropertiesUrl(String directDownloadUrl, long seosId, String endpointId) {
        return Uri.parse(directDownloadUrl).buildUpon().appendPath("endpoints").appendPath(endpointId)
                .appendPath(Long.toString(seosId)).appendPath("properties").build().toString();
    }
}
