package ble.gatt;

import com.assaabloy.mobilekeys.api.ApplicationProperty;
import com.assaabloy.mobilekeys.api.MobileKeysCallback;
import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;
import com.assaabloy.mobilekeys.endpointApi.dto.EndpointApiProperty;
import com.assaabloy.mobilekeys.endpointApi.dto.UpdateProperties;

import com.google.gson.Gson;

import java.nio.charset.Charset;
import java.util.Map;
import java.util.zip.Adler32;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PropertyUpdateTask implements Command2 {
    private static final Logger LOG = LoggerFactory.getLogger(HttpTsmClient.class);
    private final MobileKeysCallback callback;
    private final DeviceContext device;
    private final ServerSession connection;
    private final ApplicationProperty[] properties;

    public PropertyUpdateTask(ServerSession connection, MobileKeysCallback callback, DeviceContext device, ApplicationProperty... properties) {
        this.connection = connection;
        this.callback = callback;
        this.device = device;
        this.properties = properties;
    }

    @Override
    public CommandResult2 execute() {
        Map<EndpointApiProperty, String> propertyMap = PropertyCollector.collectProperties(device.getEndpointInfo(), device.getStorage(), device.getSettings(), properties);
        long newPropertyChecksum = computeChecksum(propertyMap);
        if (device.getStorage().getPropertyChecksum() != newPropertyChecksum) {
            try {
                String json = new Gson().toJson(new UpdateProperties().withProperties(propertyMap));
                ServerResponse response = connection.requestWithBody(buildDownloadUrl(), json, ServerSession.Method.PUT);
                if (!response.isSuccess()) {
                    return new CallbackResult(callback, new ApiException(InternalErrorCode.INTERNAL_ERROR, new StringBuilder(StringDecoder.decode("", (char) 101, (char) 3)).append(response.getStatusCode()).append(StringDecoder.decode("", (char) 214, (char) 236, (char) 1)).append(response.getErrorMessage()).toString()));
                }
                device.getStorage().setPropertyChecksum(newPropertyChecksum);
                if (device.getEndpointInfo().isPersonalized()) {
                    device.getStorage().setPropertiesUpdatedAt(device.getEndpointInfo().getSeosId(), System.currentTimeMillis());
                }
            } catch (ServerException exception2) {
                exception2.getMessage();
                return new CallbackResult(callback, new ApiException(InternalErrorCode.SERVER_COMMUNICATION_FAILED, exception2));
            }
        }
        return new CallbackResult(this.callback);
    }

    private long computeChecksum(Map<EndpointApiProperty, String> propertyMap) {
        Adler32 checksum = new Adler32();
        for (String value : propertyMap.values()) {
            if (!(value == null || value.isEmpty())) {
                checksum.update(value.getBytes(Charset.forName(StringDecoder.decode("", 'O', '\u0002'))));
            }
        }
        return checksum.getValue();
    }

    private String buildDownloadUrl() {
        return UrlBuilder.buildPropertiesUrl(this.device.getEndpointInfo().getDirectDownloadURL(), this.device.getEndpointInfo().getSeosId(), this.device.getStorage().getEndpointId());
    }
}
