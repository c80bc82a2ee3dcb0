/*
 * Holds the binding for one notification row: the title, image and date views, and the two
 * variables its layout binds. Those are the notification item and the NotificationsViewModel,
 * bound under the name presenter. Both come in through abstract setters and go back out through
 * getters that read the protected fields.
 */
package uno.intersoft.parkplaza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uno.intersoft.parkplaza.R;
import uno.intersoft.parkplaza.ui.model.NotificationItem;
import uno.intersoft.parkplaza.presentation.main.notifications.NotificationsViewModel;

/**
 * Base for one notification row: its title, image and date, the item they show and the presenter.
 */
public abstract class ListItemNotificationsBinding extends ViewDataBinding {

    /**
     * These fields are final and set once by the constructor, so a binding keeps the same three
     * views for its whole life. Showing another notification means calling setItem again, not
     * swapping views.
     */
    public final TextView title;
    public final AppCompatImageView image;
    public final TextView date;

    protected NotificationItem item;
    protected NotificationsViewModel presenter;

    protected ListItemNotificationsBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final TextView title, final AppCompatImageView image, final TextView date) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.image = image;
        this.date = date;
    }

    public abstract void setItem(NotificationItem item);

    public NotificationItem getItem() {
        return item;
    }

    public abstract void setPresenter(NotificationsViewModel presenter);

    public NotificationsViewModel getPresenter() {
        return presenter;
    }

    public static ListItemNotificationsBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_notifications, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
