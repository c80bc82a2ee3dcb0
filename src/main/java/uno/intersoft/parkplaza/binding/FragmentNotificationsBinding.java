/*
 * Abstract holder for the two included bindings of the notifications screen, the app bar and the
 * notification list. A subclass passes them to the constructor once it has mapped them, and the
 * static inflate is the entry point callers use. Both fields are final, so the pair cannot be
 * swapped after construction.
 */
package uno.intersoft.parkplaza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uno.intersoft.parkplaza.R;

/**
 * Base for the notifications screen: the app bar over the notification list.
 */
public abstract class FragmentNotificationsBinding extends ViewDataBinding {

    public final AppBarBinding2 appBarLayout;
    public final ContentNotificationsBinding contentNotifications;

    protected FragmentNotificationsBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final AppBarBinding2 appBarLayout
            , final ContentNotificationsBinding contentNotifications) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.contentNotifications = contentNotifications;
    }

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static FragmentNotificationsBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // inflateInternal inflates R.layout.fragment_notifications and returns the binding created
        // for that layout, typed as this base class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notifications, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
