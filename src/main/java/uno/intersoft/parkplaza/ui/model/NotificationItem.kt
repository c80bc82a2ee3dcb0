/*
 * Copies each notification DTO field by field into the item the screens show, with no defaults and
 * no checks.
 */
package uno.intersoft.parkplaza.ui.model

import uno.intersoft.parkplaza.domain.model.NotificationDto

/**
 * A notification as the list and the details screen show it.
 */
data class NotificationItem(
    val id: String?,
    val title: String?,
    val description: String?,
    val date: String?,
    val imageUrl: String?,
    val name: String?
)

object NotificationMappers {
    /**
     * A null field in the DTO stays null in the item.
     */
    @JvmStatic
    fun toNotificationItem(notification: NotificationDto): NotificationItem = NotificationItem(
        notification.id,
        notification.title,
        notification.description,
        notification.date,
        notification.imageUrl,
        notification.name
    )

    /**
     * The list keeps its order and size, and an empty list gives an empty list.
     */
    @JvmStatic
    fun toNotificationItems(notifications: List<NotificationDto>): List<NotificationItem> =
        notifications.map { toNotificationItem(it) }
}
