/*
 * Declares the binding for the order list screen and exposes the included app bar and order list
 * bindings as fields, which a subclass fills. inflate builds it from the fragment_order_list
 * layout with DataBindingUtil's default component.
 */
package uno.intersoft.parkplaza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uno.intersoft.parkplaza.R;
import uno.intersoft.parkplaza.binding.AppBarBinding2;
import uno.intersoft.parkplaza.binding.ContentOrderListBinding;

/**
 * Base for the order list screen: the app bar over the order list.
 */
public abstract class FragmentOrderListBinding extends ViewDataBinding {

    /**
     * Set once by the constructor and never reassigned.
     */
    public final AppBarBinding2 appBarLayout;
    public final ContentOrderListBinding contentOrders;

    protected FragmentOrderListBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final AppBarBinding2 appBarLayout
            , final ContentOrderListBinding contentOrders) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.contentOrders = contentOrders;
    }

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static FragmentOrderListBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
