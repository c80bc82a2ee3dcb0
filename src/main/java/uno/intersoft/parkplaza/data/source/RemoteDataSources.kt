/*
 * Wraps the backend's API service, one class per area: authentication, device registration,
 * countries, companies, categories, services, orders, notifications and mobile-key endpoints. Each
 * method forwards its arguments unchanged and in the same order to the matching ApiService method.
 * It returns that Single as is, adding no mapping, caching or error handling, so failures reach
 * the subscriber exactly as the API reports them. No class keeps state beyond the ApiService it
 * was built with.
 */
package uno.intersoft.parkplaza.data.source

import io.reactivex.Single
import uno.intersoft.parkplaza.api.response.EndpointStatus
import uno.intersoft.parkplaza.domain.entity.OrderEntity
import uno.intersoft.parkplaza.domain.model.Category
import uno.intersoft.parkplaza.domain.model.Company
import uno.intersoft.parkplaza.domain.model.CountryResponse
import uno.intersoft.parkplaza.domain.model.NotificationDto
import uno.intersoft.parkplaza.domain.model.ReservationOptions
import uno.intersoft.parkplaza.domain.model.Service2
import uno.intersoft.parkplaza.model.ui.OrderNotifyInfo
import uno.intersoft.parkplaza.network.ApiService
import uno.intersoft.parkplaza.network.response.ArrivalDateResponse
import uno.intersoft.parkplaza.network.response.LoginResult

// The remote data sources: each passes its arguments to the backend's API and hands back what it
// answers.

class AuthRemoteDataSource(private val api: ApiService) {
    /**
     * Answers with a LoginResult, while register and loginWithGuid answer with an
     * ArrivalDateResponse.
     */
    fun login(userName: String, password: String, devOS: String, devId: String): Single<LoginResult> =
        api.login(userName, password, devOS, devId)

    fun register(
        userName: String, password: String, name: String, lastName: String, phone: String,
        dateOfBirth: String, devOS: String, devId: String, isTablet: Int
    ): Single<ArrivalDateResponse> =
        api.register(userName, password, name, lastName, phone, dateOfBirth, devOS, devId, isTablet)

    /**
     * Sends the same credentials and device fields as login plus a guid.
     */
    fun loginWithGuid(userName: String, password: String, devOS: String, devId: String, guid: String): Single<ArrivalDateResponse> =
        api.loginWithGuid(userName, password, devOS, devId, guid)

    fun recoverPassword(userName: String, password: String, devOS: String, devId: String): Single<LoginResult> =
        api.recoverPassword(userName, password, devOS, devId)

    /**
     * Sends only the session token.
     */
    fun logout(token: String): Single<ArrivalDateResponse> = api.logout(token)
}

class RemoteDeviceDataSource(private val api: ApiService) {
    fun registerDevice(devId: String, token: String, device: String, app: String, isTablet: Int): Single<ArrivalDateResponse> =
        api.registerDevice(devId, token, device, app, isTablet)
}

class CountryRemoteDataSource(private val api: ApiService) {
    fun getCountries(lang: String): Single<List<CountryResponse>> = api.getCountries(lang)
}

class CompanyRemoteDataSource(private val api: ApiService) {
    /**
     * countryName may be null and is forwarded as null.
     */
    fun getCompanies(countryName: String?): Single<List<Company>> = api.getCompanies(countryName)
}

class CategoryRemoteDataSource(private val api: ApiService) {
    fun getCategories(companyId: Long, deviceId: String, lang: String, devOs: String, appId: Int): Single<List<Category>> =
        api.getCategories(companyId, deviceId, lang, devOs, appId)
}

class ServicesRemoteDataSource(private val api: ApiService) {
    /**
     * The method names differ from the API's getServices, but the arguments keep their order; the
     * coordinates pass as Floats without conversion.
     */
    fun fetchServices(deviceId: String, companyId: Long, categoryId: Long, lang: String, lat: Float, lon: Float): Single<List<Service2>> =
        api.getServices(deviceId, companyId, categoryId, lang, lat, lon)

    fun fetchServiceMenu(serviceParentId: Long, lang: String): Single<List<Service2>> =
        api.getServiceMenu(serviceParentId, lang)
}

class OrderRemoteDataSource(private val api: ApiService) {
    /**
     * page is a String passed through as given; no paging is computed here.
     */
    fun getOrders(
        search: String, devOs: String, token: String, appId: Int, page: String, userId: String, lang: String
    ): Single<List<OrderEntity>> = api.getOrders(search, devOs, token, appId, page, userId, lang)

    /**
     * The status comes back as a bare Int with no mapping.
     */
    fun getOrderStatus(orderId: Long, token: String, devOs: String): Single<Int> =
        api.getOrderStatus(orderId, token, devOs)

    fun createOrder(token: String, serviceId: Long, quantity: Int, date: String, message: String): Single<ArrivalDateResponse> =
        api.createOrder(token, serviceId, quantity, date, message)

    /**
     * items is a single String, so the cart reaches the API in whatever form the caller encoded
     * it.
     */
    fun checkout(token: String, items: String, name: String, phone: String, room: String, message: String):
        Single<ArrivalDateResponse> = api.checkout(token, items, name, phone, room, message)

    fun getReservationOptions(serviceId: Long): Single<ReservationOptions> = api.getReservationOptions(serviceId)

    fun getMessages(orderId: Long, token: String): Single<List<OrderNotifyInfo>> = api.getMessages(orderId, token)

    fun postMessage(orderId: Long, token: String, text: String): Single<OrderNotifyInfo> =
        api.postMessage(orderId, token, text)
}

class NotificationRemoteDataSource(private val api: ApiService) {
    /**
     * appId is a String here, while the order and category calls take an Int.
     */
    fun getNotifications(lang: String, userId: String, appId: String): Single<List<NotificationDto>> =
        api.getNotifications(lang, userId, appId)

    fun getNotificationDetails(lang: String, id: String, userId: String, appId: String): Single<NotificationDto> =
        api.getNotificationDetails(lang, id, userId, appId)
}

class MobileKeyRemoteDataSource(private val api: ApiService) {
    fun getEndpointStatus(token: String, devId: String): Single<EndpointStatus> = api.getEndpointStatus(token, devId)

    /**
     * The date is sent exactly as the caller formatted it.
     */
    fun updateArrivalDate(token: String, date: String): Single<ArrivalDateResponse> = api.updateArrivalDate(token, date)
}
