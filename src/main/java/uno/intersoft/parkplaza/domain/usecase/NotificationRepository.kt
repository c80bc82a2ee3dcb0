package uno.intersoft.parkplaza.domain.usecase

import io.reactivex.Single
import uno.intersoft.parkplaza.data.source.NotificationCacheDataSource
import uno.intersoft.parkplaza.data.source.NotificationRemoteDataSource
import uno.intersoft.parkplaza.domain.model.NotificationDto

/**
 * The guest's notifications: the list always comes from the backend and is kept for the details
 * screen.
 */
class NotificationRepository(
    private val remote: NotificationRemoteDataSource,
    private val cache: NotificationCacheDataSource
) {
    fun getNotifications(lang: String, userId: String, appId: String): Single<List<NotificationDto>> =
        remote.getNotifications(lang, userId, appId).doOnSuccess { cache.notifications = it }

    /** A notification of the list loaded last. */
    fun getNotification(id: String): Single<NotificationDto> = cache.getNotification(id)

    fun getNotificationDetails(lang: String, id: String, userId: String, appId: String): Single<NotificationDto> =
        remote.getNotificationDetails(lang, id, userId, appId)

    /** Forgets the list loaded. */
    fun refresh() {
        cache.notifications = null
    }
}
