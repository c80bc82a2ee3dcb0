/*
 * Forwards device registration to RemoteDeviceDataSource after rejecting null for each string
 * argument, and returns the remote Single as it is.
 */
package uno.intersoft.parkplaza.data.repository;

import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import uno.intersoft.parkplaza.data.source.RemoteDeviceDataSource;
import uno.intersoft.parkplaza.domain.repository.DeviceRepository;
import uno.intersoft.parkplaza.network.response.ArrivalDateResponse;

public final class DeviceRepositoryImpl implements DeviceRepository {

    private final RemoteDeviceDataSource remoteDataSource;

    public DeviceRepositoryImpl(RemoteDeviceDataSource remoteDataSource) {
        Intrinsics.checkNotNullParameter(remoteDataSource, "remoteDataSource");

        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public Single<ArrivalDateResponse> registerDevice(
            String devId,
            String token,
            String device,
            String app,
            int isTablet
    ) {
        // All four strings must be non-null, and a null one throws at call time before the remote
        // call. isTablet is an int passed through unchecked.
        Intrinsics.checkNotNullParameter(devId, "devId");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(app, "app");

        return remoteDataSource.registerDevice(devId, token, device, app, isTablet);
    }

}
