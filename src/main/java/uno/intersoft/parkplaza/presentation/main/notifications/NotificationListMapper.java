/*
 * Maps a list of NotificationDto to NotificationItem objects through
 * NotificationMappers.toNotificationItems, as the map step of
 * NotificationsViewModel.loadNotifications.
 */
package uno.intersoft.parkplaza.presentation.main.notifications;

import java.util.List;

import io.reactivex.functions.Function;

import uno.intersoft.parkplaza.domain.model.NotificationDto;
import uno.intersoft.parkplaza.ui.model.NotificationItem;
import uno.intersoft.parkplaza.ui.model.NotificationMappers;

final class NotificationListMapper<T, R> implements Function {

    public static final NotificationListMapper INSTANCE = new NotificationListMapper();

    NotificationListMapper() {
    }

    @Override
    public Object apply(Object o) {
        // The raw Function type hands in Object, so the argument is cast to List; a value that is
        // not a list throws ClassCastException.
        return mapToItems((List) o);
    }

    public final List<NotificationItem> mapToItems(List<NotificationDto> list) {
        return NotificationMappers.toNotificationItems(list);
    }

}
