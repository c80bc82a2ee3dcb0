/*
 * Holds the service list screen's two included bindings, the app bar and the list content, as
 * public final fields. A concrete subclass fills them in from its mapped views through the
 * protected constructor. The static inflate call hands the fragment_service_list layout to the
 * data binding mapper and returns the binding it builds, typed as this base.
 */
package uno.intersoft.parkplaza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uno.intersoft.parkplaza.R;

/**
 * Base for the service list screen: the app bar over the services.
 */
public abstract class FragmentServiceListBinding extends ViewDataBinding {

    public final AppBarBinding2 appBarLayout;
    public final ContentServiceListBinding contentServices;

    protected FragmentServiceListBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final AppBarBinding2 appBarLayout
            , final ContentServiceListBinding contentServices) {
        // localFieldCount is the number of observable fields the subclass tracks;
        // FragmentServiceListBinding2 passes 0 because its layout observes none.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.contentServices = contentServices;
    }

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static FragmentServiceListBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_service_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
