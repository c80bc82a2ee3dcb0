/*
 * Shows notifications in a RecyclerView and diffs each submitted list with
 * NotificationDiffCallback. Each row is inflated from ListItemNotificationsBinding and bound to
 * its item, with the shared NotificationsViewModel as the layout's presenter variable. The item is
 * also stored as the row view's tag.
 */
package uno.intersoft.parkplaza.presentation.main.notifications;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import uno.intersoft.parkplaza.binding.ListItemNotificationsBinding;
import uno.intersoft.parkplaza.ui.model.NotificationItem;

public final class NotificationsAdapter extends ListAdapter<NotificationItem, NotificationsAdapter.NotificationViewHolder> {

    private final NotificationsViewModel viewModel;

    public static final class NotificationViewHolder extends RecyclerView.ViewHolder {

        private final ListItemNotificationsBinding binding;

        public NotificationViewHolder(ListItemNotificationsBinding listItemNotificationsBinding) {
            super(listItemNotificationsBinding.getRoot());
            this.binding = listItemNotificationsBinding;
        }

        public final void bind(NotificationItem notificationItem, NotificationsViewModel notificationsViewModel) {
            binding.setItem(notificationItem);
            binding.setPresenter(notificationsViewModel);
            // Applies the bindings immediately instead of on the next frame, so the row shows the
            // new item before RecyclerView measures or draws it.
            binding.executePendingBindings();
        }
    }

    public NotificationsAdapter(NotificationsViewModel notificationsViewModel) {
        super(new NotificationDiffCallback());
        this.viewModel = notificationsViewModel;
    }

    @Override
    public NotificationsAdapter.NotificationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToParent is false because RecyclerView attaches the row itself; the parent is
        // passed only for layout parameters.
        ListItemNotificationsBinding binding = ListItemNotificationsBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new NotificationsAdapter.NotificationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(NotificationsAdapter.NotificationViewHolder notificationViewHolder, int i) {
        NotificationItem notificationItem = getItem(i);
        notificationViewHolder.bind(notificationItem, viewModel);
        View view = notificationViewHolder.itemView;
        // The tag is replaced on every bind, so it matches the item currently shown even in a
        // recycled row.
        view.setTag(notificationItem);
    }
}
