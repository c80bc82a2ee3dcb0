package uno.intersoft.parkplaza.domain.usecase

import io.reactivex.Single
import uno.intersoft.parkplaza.api.response.EndpointStatus
import uno.intersoft.parkplaza.data.repository.AppPreferences
import uno.intersoft.parkplaza.data.source.MobileKeyRemoteDataSource
import uno.intersoft.parkplaza.network.response.ArrivalDateResponse

// The guest's mobile key: the endpoint that holds it and the arrival date that makes it valid.

class MobileKeyUseCase(private val remote: MobileKeyRemoteDataSource, private val preferences: AppPreferences) {

    fun fetchEndpointStatus(): Single<EndpointStatus> =
        remote.getEndpointStatus(preferences.accessToken, preferences.deviceId)
}

class UpdateArrivalDateUseCase(private val remote: MobileKeyRemoteDataSource, private val preferences: AppPreferences) {

    fun execute(date: String): Single<ArrivalDateResponse> = remote.updateArrivalDate(preferences.accessToken, date)
}
