/*
 * Abstract holder for the notification screen's list and swipe layout and its two boolean inputs.
 * The concrete binding supplies the views from the inflated layout and implements the setters. The
 * getters here only return the stored flags.
 */
package uno.intersoft.parkplaza.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base for the notification list in its pull-to-refresh layout.
 */
public abstract class ContentNotificationsBinding extends ViewDataBinding {

    public final RecyclerView notificationList;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Set through the setters below and read by the subclass during its pass.
     */
    protected boolean isLoading;
    protected boolean hasItems;

    protected ContentNotificationsBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final RecyclerView notificationList
            , final SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.notificationList = notificationList;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * ContentNotificationsBinding2 stores the value, marks it dirty and schedules a rebind.
     * getIsLoading therefore returns the new value at once, while the views change only in the
     * later pass.
     */
    public abstract void setIsLoading(boolean isLoading);

    public boolean getIsLoading() {
        return isLoading;
    }

    public abstract void setHasItems(boolean hasItems);

    public boolean getHasItems() {
        return hasItems;
    }
}
