/*
 * Tells ListAdapter how to compare two notification lists so that only changed rows are rebound:
 * rows with equal ids count as the same row, and that row is redrawn unless the old and new items
 * are fully equal.
 */
package uno.intersoft.parkplaza.presentation.main.notifications;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import uno.intersoft.parkplaza.ui.model.NotificationItem;

/**
 * areContentsTheSame compares whole items with equals, areItemsTheSame only ids. Both tolerate nulls
 * through Intrinsics.areEqual.
 */
final class NotificationDiffCallback extends DiffUtil.ItemCallback<NotificationItem> {

    @Override
    public boolean areContentsTheSame(NotificationItem oldItem, NotificationItem newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(NotificationItem oldItem, NotificationItem newItem) {
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

}
