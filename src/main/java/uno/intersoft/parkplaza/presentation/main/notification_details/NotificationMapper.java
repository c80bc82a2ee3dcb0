/*
 * Converts a NotificationDto into a NotificationItem via NotificationMappers.toNotificationItem;
 * its stateless shared INSTANCE is the map step of NotificationDetailsViewModel.loadNotification
 * and runs on the io thread there.
 */
package uno.intersoft.parkplaza.presentation.main.notification_details;

import io.reactivex.functions.Function;

import uno.intersoft.parkplaza.domain.model.NotificationDto;
import uno.intersoft.parkplaza.ui.model.NotificationItem;
import uno.intersoft.parkplaza.ui.model.NotificationMappers;

final class NotificationMapper<T, R> implements Function<NotificationDto, NotificationItem> {

    public static final NotificationMapper INSTANCE = new NotificationMapper();

    NotificationMapper() {
    }

    @Override
    public final NotificationItem apply(NotificationDto it) {
        return NotificationMappers.toNotificationItem(it);
    }

}
