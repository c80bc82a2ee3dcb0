package uno.intersoft.parkplaza.data.source

import io.reactivex.Single
import uno.intersoft.parkplaza.network.response.ArrivalDateResponse

/**
 * Where LoginRepositoryImpl sends a device and mobile-key endpoint log-in. The backend's API has
 * no such request, so no source implements it yet.
 */
interface LoginRemoteDataSource {
    fun login(
        lang: String, username: String, devOs: String, devId: String, isTablet: Int, endPointId: String,
        mobileKey: String?
    ): Single<ArrivalDateResponse>
}
