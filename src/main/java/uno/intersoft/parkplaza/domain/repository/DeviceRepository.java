/*
 * Registers a push token; VehicleRepository sends DEV_OS as device, APP_ID as app, isTablet 0.
 */
package uno.intersoft.parkplaza.domain.repository;

import io.reactivex.Single;
import uno.intersoft.parkplaza.network.response.ArrivalDateResponse;

public interface DeviceRepository {

    Single<ArrivalDateResponse> registerDevice(String devId, String token, String device, String app, int isTablet);
}
