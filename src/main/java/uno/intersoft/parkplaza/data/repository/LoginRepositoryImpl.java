/*
 * Forwards a login request, with language, device data and end point, to LoginRemoteDataSource and
 * returns its Single as it is.
 */
package uno.intersoft.parkplaza.data.repository;

import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import uno.intersoft.parkplaza.data.source.LoginRemoteDataSource;
import uno.intersoft.parkplaza.domain.repository.LoginRepository;
import uno.intersoft.parkplaza.network.response.ArrivalDateResponse;

public final class LoginRepositoryImpl implements LoginRepository {

    private final LoginRemoteDataSource remoteDataSource;

    public LoginRepositoryImpl(LoginRemoteDataSource remoteDataSource) {
        Intrinsics.checkNotNullParameter(remoteDataSource, "remoteDataSource");
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public Single<ArrivalDateResponse> login(
            String lang,
            String username,
            String devOs,
            String devId,
            int isTablet,
            String endPointId,
            String mobileKey
    ) {
        // Every string except mobileKey is checked, so only mobileKey may be null, and it is
        // forwarded as null. The checks throw before the remote call is made.
        Intrinsics.checkNotNullParameter(lang, "lang");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(devOs, "devOs");
        Intrinsics.checkNotNullParameter(devId, "devId");
        Intrinsics.checkNotNullParameter(endPointId, "endPointId");
        // isTablet is a primitive int and goes through as given.
        return remoteDataSource.login(
                lang,
                username,
                devOs,
                devId,
                isTablet,
                endPointId,
                mobileKey
        );
    }

}
