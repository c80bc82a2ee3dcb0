package uno.intersoft.parkplaza.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the order badge beside the orders item of the drawer; the activity shows and hides it.
 */
public abstract class NotificationIconBase extends ViewDataBinding {

    public final AppCompatImageView iconNotification;

    protected NotificationIconBase(final Object bindingComponent, final View root, final int localFieldCount
            , final AppCompatImageView iconNotification) {
        super(bindingComponent, root, localFieldCount);
        this.iconNotification = iconNotification;
    }
}
