package uno.intersoft.parkplaza.domain.usecase

import io.reactivex.Single
import uno.intersoft.parkplaza.data.repository.AppPreferences
import uno.intersoft.parkplaza.data.source.CartCacheDataSource
import uno.intersoft.parkplaza.data.source.OrderCacheDataSource
import uno.intersoft.parkplaza.data.source.OrderRemoteDataSource
import uno.intersoft.parkplaza.domain.entity.OrderEntity
import uno.intersoft.parkplaza.domain.model.ReservationOptions
import uno.intersoft.parkplaza.model.ui.OrderNotifyInfo
import uno.intersoft.parkplaza.network.response.ArrivalDateResponse
import uno.intersoft.parkplaza.network.socket.SessionStore
import uno.intersoft.parkplaza.ui.model.ServiceItem

// The guest's orders, what they reserve and what they write about them.

class OrderRepository(private val remote: OrderRemoteDataSource, private val cache: OrderCacheDataSource) {

    /** The orders loaded last, or the backend's when refresh is set or none were loaded yet. */
    fun getOrders(
        refresh: Boolean, search: String, devOs: String, token: String, appId: Int, page: String, userId: String,
        lang: String
    ): Single<List<OrderEntity>> {
        val cached = cache.orders
        if (!refresh && cached != null) return Single.just(cached)
        return remote.getOrders(search, devOs, token, appId, page, userId, lang).doOnSuccess { cache.orders = it }
    }

    /** Forgets the orders loaded, so the next getOrders asks the backend. */
    fun refresh() {
        cache.orders = null
    }

    fun getOrderStatus(orderId: Long, token: String, devOs: String): Single<Int> =
        remote.getOrderStatus(orderId, token, devOs)

    /** An order of the list loaded last. */
    fun getOrder(orderId: Long): Single<OrderEntity> = cache.getOrder(orderId)

    /** Keeps the order in place of the loaded one with its id. */
    fun updateOrder(order: OrderEntity): Single<OrderEntity> = cache.update(order)
}

/**
 * Orders a service for the guest's session; the answer names the new order. It also keeps the cart
 * that a service's menu fills and the checkout orders.
 */
class ReservationRepository(
    private val remote: OrderRemoteDataSource,
    private val preferences: AppPreferences,
    private val cart: CartCacheDataSource
) {

    fun reserve(serviceId: Long, quantity: Int, date: String, message: String): Single<ArrivalDateResponse> =
        remote.createOrder(preferences.accessToken, serviceId, quantity, date, message)

    fun getReservationOptions(serviceId: Long): Single<ReservationOptions> = remote.getReservationOptions(serviceId)

    fun getCart(): List<ServiceItem> = cart.items

    fun setCart(items: List<ServiceItem>) {
        cart.items = items
    }

    fun clearCart() {
        cart.items = emptyList()
    }

    /** Orders the cart's items, each as often as picked, for the guest with these details. */
    fun checkout(name: String, phone: String, room: String, message: String): Single<ArrivalDateResponse> =
        remote.checkout(preferences.accessToken, cart.items.joinToString(",") { "${it.id}:${it.quantity}" },
            name, phone, room, message)
}

class ChatRepository(
    private val remote: OrderRemoteDataSource,
    private val preferences: AppPreferences,
    private val sessionStore: SessionStore
) {
    fun getMessages(orderId: Long): Single<List<OrderNotifyInfo>> = remote.getMessages(orderId, preferences.accessToken)

    /** A message the backend took is also posted to the session's message stream. */
    fun postMessage(orderId: Long, text: String): Single<OrderNotifyInfo> =
        remote.postMessage(orderId, preferences.accessToken, text).doOnSuccess { sessionStore.postMessage(it) }
}
