/*
 * Passes the authentication calls of AuthRepository to AuthRemoteDataSource after checking the
 * required arguments for null, and returns the remote Single unchanged. clearCache calls neither
 * data source.
 */
package uno.intersoft.parkplaza.data.repository;

import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import uno.intersoft.parkplaza.data.source.AuthCacheDataSource;
import uno.intersoft.parkplaza.data.source.AuthRemoteDataSource;
import uno.intersoft.parkplaza.domain.repository.AuthRepository;
import uno.intersoft.parkplaza.network.response.ArrivalDateResponse;
import uno.intersoft.parkplaza.network.response.LoginResult;

public final class AuthRepositoryImpl implements AuthRepository {

    private final AuthCacheDataSource cacheDataSource;
    private final AuthRemoteDataSource remoteDataSource;

    /**
     * Both sources must be non-null. checkNotNullParameter throws here, so a null source fails at
     * construction rather than at the first call.
     */
    public AuthRepositoryImpl(
            AuthCacheDataSource cacheDataSource,
            AuthRemoteDataSource remoteDataSource
    ) {
        Intrinsics.checkNotNullParameter(cacheDataSource, "cacheDataSource");
        Intrinsics.checkNotNullParameter(remoteDataSource, "remoteDataSource");

        this.cacheDataSource = cacheDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public Single<LoginResult> login(String userName, String password, String devOS, String devId) {
        // Only userName and password are checked here; devOS and devId may be null and are
        // forwarded as they are. register, loginWithGuid and recoverPassword check those two as
        // well.
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(password, "password");
        return remoteDataSource.login(userName, password, devOS, devId);
    }

    @Override
    public Single<ArrivalDateResponse> register(
            String userName,
            String password,
            String name,
            String lastName,
            String phone,
            String dateOfBirth,
            String devOS,
            String devId,
            int isTablet
    ) {
        // The checks run when register is called, before any Single exists. A null argument
        // therefore throws straight to the caller instead of arriving as an error through the
        // Single. isTablet is a primitive int and needs no check.
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(dateOfBirth, "dateOfBirth");
        Intrinsics.checkNotNullParameter(devOS, "devOS");
        Intrinsics.checkNotNullParameter(devId, "devId");
        return remoteDataSource.register(
                userName,
                password,
                name,
                lastName,
                phone,
                dateOfBirth,
                devOS,
                devId,
                isTablet
        );
    }

    @Override
    public Single<ArrivalDateResponse> loginWithGuid(
            String userName,
            String password,
            String devOS,
            String devId,
            String GUID
    ) {
        // Like login, but GUID is required too and must be non-null. The result type is
        // ArrivalDateResponse rather than LoginResult.
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(devOS, "devOS");
        Intrinsics.checkNotNullParameter(devId, "devId");
        Intrinsics.checkNotNullParameter(GUID, "GUID");
        return remoteDataSource.loginWithGuid(
                userName,
                password,
                devOS,
                devId,
                GUID
        );
    }

    @Override
    public Single<LoginResult> recoverPassword(String userName, String password, String devOS, String devId) {
        // Takes the same four arguments as login and also returns LoginResult, but unlike login it
        // rejects a null devOS or devId.
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(devOS, "devOS");
        Intrinsics.checkNotNullParameter(devId, "devId");
        return remoteDataSource.recoverPassword(
                userName,
                password,
                devOS,
                devId
        );
    }

    @Override
    public Completable clearCache() {
        // Completable.complete() finishes at once for every subscriber.
        // checkNotNullExpressionValue only guards the returned value against null.
        Completable completable = Completable.complete();
        Intrinsics.checkNotNullExpressionValue(completable, "Completable.complete()");
        return completable;
    }

}
