/*
 * Holds a ParkingCacheDataSource, which it rejects at construction if null, and declares no
 * methods of its own.
 */
package uno.intersoft.parkplaza.data.repository;

import kotlin.jvm.internal.Intrinsics;
import uno.intersoft.parkplaza.data.source.ParkingCacheDataSource;
import uno.intersoft.parkplaza.domain.repository.ParkingCacheRepository;

public final class ParkingCacheRepositoryImpl implements ParkingCacheRepository {

    private final ParkingCacheDataSource cacheDataSource;

    public ParkingCacheRepositoryImpl(ParkingCacheDataSource cacheDataSource) {
        Intrinsics.checkNotNullParameter(cacheDataSource, "cacheDataSource");
        this.cacheDataSource = cacheDataSource;
    }

}
