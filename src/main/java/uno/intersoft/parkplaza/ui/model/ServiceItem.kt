package uno.intersoft.parkplaza.ui.model

import uno.intersoft.parkplaza.domain.model.Service2
import uno.intersoft.parkplaza.domain.model.ServiceReservationItem
import java.util.Date

/**
 * A service row; items are the entries of its menu, quantity how many of it the guest picked.
 */
data class ServiceItem(
    val id: Long,
    val type: Int,
    val name: String,
    val title: String?,
    val description: String?,
    val image: String?,
    val url: String,
    val price: Double,
    val items: List<ServiceItem>? = null,
    var quantity: Int = 0
) {
    /** What is ordered or reserved under: the service whose title the app bar shows. */
    var products: List<ServiceItem> = emptyList()
    /** More about the service, shown under its description. */
    var details: String? = null
    /** The dates the service can be reserved for. */
    var reservationItems: List<ServiceReservationItem> = emptyList()
    /** The date and time the guest picked for the reservation. */
    var reservationDate: Date? = null
}

object ServiceMapper {
    @JvmStatic
    fun toServiceItem(service: Service2): ServiceItem = ServiceItem(
        service.id,
        service.type,
        service.name ?: "",
        service.title,
        service.description,
        service.image,
        service.url ?: "",
        service.price
    )

    @JvmStatic
    fun toServiceItems(services: List<Service2>): List<ServiceItem> = services.map { toServiceItem(it) }
}
