/*
 * Service data behind ServiceRepository, which passes the stored device id, 0, 0 as location, and
 * companyId before categoryId.
 */
package uno.intersoft.parkplaza.domain.repository;

import java.util.List;

import io.reactivex.Single;
import uno.intersoft.parkplaza.domain.model.Service2;

public interface ServicesRepository {

    Single<List<Service2>> fetchServices(String deviceId, long companyId, long categoryId, String lang, float latitude, float longitude);

    Single<List<Service2>> fetchMenu(long serviceParentId, String lang);

    Single<Service2> getService(long companyId, long categoryId, long serviceItemId);
}
