package uno.intersoft.parkplaza.data.source

import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.concurrent.ConcurrentHashMap
import uno.intersoft.parkplaza.domain.entity.OrderEntity
import uno.intersoft.parkplaza.domain.model.Category
import uno.intersoft.parkplaza.domain.model.CountryResponse
import uno.intersoft.parkplaza.domain.model.NotificationDto
import uno.intersoft.parkplaza.domain.model.Service2

// The cache data sources: what the backend last answered, kept in memory for the life of the app
// (one instance each). A lookup of something not cached fails with NoSuchElementException.

/** Holds nothing: log-in and registration keep no answer. */
class AuthCacheDataSource

/** Holds nothing yet: ParkingCacheRepositoryImpl declares no member. */
class ParkingCacheDataSource

class CountryCacheDataSource {
    @Volatile
    var countries: List<CountryResponse>? = null
}

class CategoryCacheDataSource {
    private val categories = ConcurrentHashMap<Long, List<Category>>()

    fun save(companyId: Long, list: List<Category>) {
        categories[companyId] = list
    }

    fun getCategory(categoryId: Long, companyId: Long): Single<Category> = Single.fromCallable {
        categories[companyId]?.firstOrNull { it.id == categoryId }
            ?: throw NoSuchElementException("No category $categoryId of company $companyId")
    }
}

class ServicesCacheDataSource {
    private val services = ConcurrentHashMap<Pair<Long, Long>, List<Service2>>()
    private val menus = ConcurrentHashMap<Long, List<Service2>>()

    fun saveServices(companyId: Long, categoryId: Long, list: List<Service2>): SingleSource<List<Service2>> =
        Single.fromCallable { services[companyId to categoryId] = list; list }

    fun saveServiceMenu(serviceParentId: Long, list: List<Service2>): SingleSource<List<Service2>> =
        Single.fromCallable { menus[serviceParentId] = list; list }

    /** A caller that knows no category (0) finds the service among every cached list. */
    fun getService(companyId: Long, categoryId: Long, serviceItemId: Long): Single<Service2> = Single.fromCallable {
        ((services[companyId to categoryId] ?: services.values.flatten()) + menus.values.flatten())
            .firstOrNull { it.id == serviceItemId }
            ?: throw NoSuchElementException("No service $serviceItemId")
    }
}

class OrderCacheDataSource {
    @Volatile
    var orders: List<OrderEntity>? = null

    fun getOrder(orderId: Long): Single<OrderEntity> = Single.fromCallable {
        orders?.firstOrNull { it.id == orderId } ?: throw NoSuchElementException("No order $orderId")
    }

    /** Puts the order in place of the cached one with its id. */
    fun update(order: OrderEntity): Single<OrderEntity> = Single.fromCallable {
        orders = orders?.map { if (it.id == order.id) order else it }
        order
    }
}

class NotificationCacheDataSource {
    @Volatile
    var notifications: List<NotificationDto>? = null

    fun getNotification(id: String): Single<NotificationDto> = Single.fromCallable {
        notifications?.firstOrNull { it.id == id } ?: throw NoSuchElementException("No notification $id")
    }
}
