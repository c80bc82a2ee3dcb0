/*
 * Converts a NotificationDto to a NotificationItem by delegating to
 * NotificationMappers.toNotificationItem, and serves as the map step of
 * NotificationDetailsViewModel's English-details request; the mapper keeps no state, so the one
 * shared INSTANCE serves every call.
 */
package uno.intersoft.parkplaza.presentation.main.notification_details;

import io.reactivex.functions.Function;

import uno.intersoft.parkplaza.domain.model.NotificationDto;
import uno.intersoft.parkplaza.ui.model.NotificationItem;
import uno.intersoft.parkplaza.ui.model.NotificationMappers;

final class LocalizedNotificationMapper<T, R> implements Function<NotificationDto, NotificationItem> {

    public static final LocalizedNotificationMapper INSTANCE = new LocalizedNotificationMapper();

    LocalizedNotificationMapper() {
    }

    @Override
    public final NotificationItem apply(NotificationDto it) {
        return NotificationMappers.toNotificationItem(it);
    }

}
