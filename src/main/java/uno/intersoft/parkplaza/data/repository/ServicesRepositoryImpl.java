/*
 * Fetches service lists and menus from ServicesRemoteDataSource and passes each result through
 * ServicesCacheDataSource before the caller sees it. Single services are read from the cache
 * source alone.
 */
package uno.intersoft.parkplaza.data.repository;

import java.util.List;

import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import uno.intersoft.parkplaza.data.source.ServicesCacheDataSource;
import uno.intersoft.parkplaza.data.source.ServicesRemoteDataSource;
import uno.intersoft.parkplaza.domain.model.Service2;
import uno.intersoft.parkplaza.domain.repository.ServicesRepository;

public final class ServicesRepositoryImpl implements ServicesRepository {

    private final ServicesCacheDataSource cacheDataSource;
    private final ServicesRemoteDataSource remoteDataSource;

    public ServicesRepositoryImpl(
            ServicesCacheDataSource cacheDataSource,
            ServicesRemoteDataSource remoteDataSource
    ) {
        Intrinsics.checkNotNullParameter(cacheDataSource, "cacheDataSource");
        Intrinsics.checkNotNullParameter(remoteDataSource, "remoteDataSource");
        this.cacheDataSource = cacheDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public Single<List<Service2>> fetchServices(
            String deviceId,
            final long companyId,
            final long categoryId,
            String lang,
            float latitude,
            float longitude
    ) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(lang, "lang");
        // The remote list goes to saveServices under companyId and categoryId, and the Single that
        // save returns becomes the result. A failed save therefore fails the whole fetch, and a
        // failed remote call skips the save. companyId and categoryId are final so the lambda can
        // capture them.
        return remoteDataSource.fetchServices(
                deviceId,
                companyId,
                categoryId,
                lang,
                latitude,
                longitude
        ).flatMap(it -> cacheDataSource.saveServices(companyId, categoryId, it));
    }

    @Override
    public Single<List<Service2>> fetchMenu(long serviceParentId, String lang) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        // Same chain, but saved under serviceParentId alone; lang goes only to the remote call.
        return remoteDataSource.fetchServiceMenu(serviceParentId, lang)
                .flatMap(it -> cacheDataSource.saveServiceMenu(serviceParentId, it));
    }

    @Override
    public Single<Service2> getService(long companyId, long categoryId, long serviceItemId) {
        // Makes no remote call: the result depends only on what the cache source returns for these
        // three ids.
        return cacheDataSource.getService(companyId, categoryId, serviceItemId);
    }

}
