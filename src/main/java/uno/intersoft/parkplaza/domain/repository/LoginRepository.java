package uno.intersoft.parkplaza.domain.repository;

import io.reactivex.Single;
import uno.intersoft.parkplaza.network.response.ArrivalDateResponse;

/**
 * Logs a guest's device and mobile-key endpoint in with the backend.
 */
public interface LoginRepository {

    Single<ArrivalDateResponse> login(String lang, String username, String devOs, String devId, int isTablet,
                                      String endPointId, String mobileKey);
}
