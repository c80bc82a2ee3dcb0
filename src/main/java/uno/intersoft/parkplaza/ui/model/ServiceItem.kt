package uno.intersoft.parkplaza.ui.model

import uno.intersoft.parkplaza.domain.model.Service2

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
)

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
