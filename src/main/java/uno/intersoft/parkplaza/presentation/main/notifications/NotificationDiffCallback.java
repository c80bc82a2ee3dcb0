package uno.intersoft.parkplaza.presentation.main.notifications;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import uno.intersoft.parkplaza.ui.model.NotificationItem;

/**
 * a compares whole items with equals, while b compares only getId values. Both tolerate nulls
 * through Intrinsics.areEqual.
 */
final class NotificationDiffCallback extends DiffUtil.ItemCallback<NotificationItem> {

    @Override
    public boolean areContentsTheSame(NotificationItem notificationItem, NotificationItem notificationItem2) {
        return Intrinsics.areEqual((Object) notificationItem, (Object) notificationItem2);
    }

    @Override
    public boolean areItemsTheSame(NotificationItem notificationItem, NotificationItem notificationItem2) {
        return Intrinsics.areEqual((Object) notificationItem.getId(), (Object) notificationItem2.getId());
    }

}
