/*
 * Declares typed handles for the checkout layout: the root coordinator and three nested bindings
 * for the app bar, the checkout content and the progress panel. A subclass resolves these views
 * and passes them to the constructor, and this class only stores them.
 */
package uno.intersoft.parkplaza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uno.intersoft.parkplaza.R;

/**
 * Base for the checkout screen: the collapsing app bar, the order form and the progress panel.
 */
public abstract class FragmentCheckoutBinding extends ViewDataBinding {

    public final CoordinatorLayout rootLayout;
    public final CustomCollapsingToolbarTitleBinding appBarLayout;
    public final ContentCheckoutBinding contentCheckout;
    public final FragmentProgressBinding contentProgress;

    protected FragmentCheckoutBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final CoordinatorLayout rootLayout
            , final CustomCollapsingToolbarTitleBinding appBarLayout
            , final ContentCheckoutBinding contentCheckout
            , final FragmentProgressBinding contentProgress) {
        // localFieldCount sizes the base's tracking of observed fields; FragmentCheckoutBinding2
        // passes zero.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.contentCheckout = contentCheckout;
        this.contentProgress = contentProgress;
    }

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static FragmentCheckoutBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Inflates fragment_checkout and returns the binding the library creates for that layout,
        // typed as this base.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_checkout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
