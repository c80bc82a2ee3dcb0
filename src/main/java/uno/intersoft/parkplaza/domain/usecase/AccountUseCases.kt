package uno.intersoft.parkplaza.domain.usecase

import io.reactivex.Completable
import io.reactivex.Single
import uno.intersoft.parkplaza.data.repository.AppPreferences
import uno.intersoft.parkplaza.data.source.AuthRemoteDataSource
import uno.intersoft.parkplaza.domain.repository.AuthRepository
import uno.intersoft.parkplaza.domain.repository.DeviceRepository
import uno.intersoft.parkplaza.network.response.ArrivalDateResponse
import uno.intersoft.parkplaza.network.response.LoginResult

// The guest's account and device: log-in, registration, log-out and the push token.

/** The operating system the app names in its requests. */
const val DEV_OS = "Android"

/** The id of this app at the backend, which the requests of several screens carry. */
const val APP_ID = 2

class UserUseCase(private val repository: AuthRepository, private val preferences: AppPreferences) {

    /**
     * A status-0 answer opens a session: its token is kept for the requests that need one, with the
     * room of the guest's stay.
     */
    fun login(username: String, password: String, deviceId: String): Single<LoginResult> =
        repository.login(username, password, DEV_OS, deviceId)
            .doOnSuccess { if (it.status == 0) preferences.accessToken = it.token }
            .doOnSuccess { if (it.status == 0) preferences.userRoom = it.room }

    /** Registers the guest the hotel knows under guid, with the password chosen here. */
    fun registerUser(username: String, password: String, deviceId: String, guid: String): Single<ArrivalDateResponse> =
        repository.loginWithGuid(username, password, DEV_OS, deviceId, guid)
            .doOnSuccess { if (it.status == 0) preferences.accessToken = it.token }

    fun createUser(
        username: String, password: String, name: String, lastName: String, phone: String, dateOfBirth: String,
        deviceId: String
    ): Single<ArrivalDateResponse> =
        repository.register(username, password, name, lastName, phone, dateOfBirth, DEV_OS, deviceId, 0)
            .doOnSuccess { if (it.status == 0) preferences.accessToken = it.token }

    /** Marks the guest logged in with these details. */
    fun saveUser(username: String, name: String?, lastName: String?, phone: String?, dateOfBirth: String?) {
        preferences.username = username
        preferences.userFirstName = name
        preferences.userLastName = lastName
        preferences.userPhone = phone
        preferences.setUserDateOfBirth(dateOfBirth)
        preferences.isUserLoggedIn = true
    }

    /** Forgets the guest and the session on this device. */
    fun logout(): Completable = repository.clearCache().andThen(Completable.fromAction {
        preferences.isUserLoggedIn = false
        preferences.accessToken = ""
        preferences.username = ""
        preferences.userFirstName = ""
        preferences.userLastName = ""
        preferences.userPhone = ""
        preferences.userRoom = ""
        preferences.setUserDateOfBirth("")
    })

    /** True once the guest is logged out. */
    fun getLogoutResult(): Boolean = !preferences.isUserLoggedIn
}

class PasswordRecoveryUseCase(private val repository: AuthRepository, private val preferences: AppPreferences) {

    /** Asks the backend to send the account of this e-mail a new password; the request carries none. */
    fun recoverPassword(email: String): Single<LoginResult> =
        repository.recoverPassword(email, "", DEV_OS, preferences.deviceId)
}

/** Ends the guest's session at the backend (the log-out of the main screen). */
class ParkingRepository(private val remote: AuthRemoteDataSource, private val preferences: AppPreferences) {

    fun logout(): Single<ArrivalDateResponse> = remote.logout(preferences.accessToken)
}

/** Registers this device's push token with the backend. */
class VehicleRepository(private val repository: DeviceRepository, private val preferences: AppPreferences) {

    fun registerPushToken(token: String): Single<ArrivalDateResponse> =
        repository.registerDevice(preferences.deviceId, token, DEV_OS, APP_ID.toString(), 0)
}
