/*
 * Stands in for a missing internal of the mobile-keys SDK: PropertyCollector, the endpoint
 * properties the TSM is told about: the SEOS id, the application's id and description, and the
 * app's own properties as name=value lines.
 */
package ble.gatt;

import com.assaabloy.mobilekeys.api.ApiConfiguration;
import com.assaabloy.mobilekeys.api.ApplicationProperty;
import com.assaabloy.mobilekeys.api.EndpointInfo;
import com.assaabloy.mobilekeys.endpointApi.dto.EndpointApiProperty;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PropertyCollector {

    private PropertyCollector() {
    }

    public static Map<EndpointApiProperty, String> collectProperties(EndpointInfo endpointInfo, DeviceContext.Storage storage,
                                                                     ApiConfiguration settings, ApplicationProperty[] properties) {
        Map<EndpointApiProperty, String> map = new LinkedHashMap<>();
        map.put(EndpointApiProperty.SEOS_ID, Long.toString(endpointInfo.getSeosId()));
        map.put(EndpointApiProperty.APPLICATION_ID, settings.getApplicationId());
        map.put(EndpointApiProperty.APPLICATION_DESCRIPTION, settings.getApplicationDescription());
        StringBuilder own = new StringBuilder();
        for (ApplicationProperty property : properties) {
            own.append(property.name()).append('=').append(property.value()).append('\n');
        }
        map.put(EndpointApiProperty.APPLICATION_PROPERTY, own.toString());
        return map;
    }
}
