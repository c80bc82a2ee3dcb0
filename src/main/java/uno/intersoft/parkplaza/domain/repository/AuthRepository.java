/*
 * Account requests to the backend, each answered once as a Single; UserUseCase keeps the token of
 * a status-0 answer, and its logout runs clearCache before blanking the stored guest.
 */
package uno.intersoft.parkplaza.domain.repository;

import io.reactivex.Completable;
import io.reactivex.Single;
import uno.intersoft.parkplaza.network.response.ArrivalDateResponse;
import uno.intersoft.parkplaza.network.response.LoginResult;

public interface AuthRepository {

    Single<LoginResult> login(String userName, String password, String devOS, String devId);

    Single<ArrivalDateResponse> register(String userName, String password, String name, String lastName, String phone,
                                         String dateOfBirth, String devOS, String devId, int isTablet);

    Single<ArrivalDateResponse> loginWithGuid(String userName, String password, String devOS, String devId, String GUID);

    /**
     * Answers a LoginResult; PasswordRecoveryUseCase sends it with an empty password.
     */
    Single<LoginResult> recoverPassword(String userName, String password, String devOS, String devId);

    Completable clearCache();
}
