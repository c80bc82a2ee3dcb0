package uno.intersoft.parkplaza.ui.model

import uno.intersoft.parkplaza.domain.model.Service2
import uno.intersoft.parkplaza.domain.model.ServiceReservationItem
import java.util.Date

/**
 * A service row; items are the entries of its menu, quantity how many of it the guest picked,
 * categoryName the name of the category the service list's filter matches it with, images the
 * pictures of the details' slider.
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
    var quantity: Int = 0,
    val categoryName: String? = null,
    val images: List<Image> = emptyList()
) {
    data class Image(val url: String)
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
        service.price,
        service.items?.let { toServiceItems(it) },
        categoryName = service.categoryName,
        images = service.images.orEmpty().map { ServiceItem.Image(it) }
    )

    @JvmStatic
    fun toServiceItems(services: List<Service2>): List<ServiceItem> = services.map { toServiceItem(it) }
}
