/*
 * Abstract binding for the fragment_self_check_in layout. It exposes the included toolbar binding,
 * the included self-check-in content binding and the CoordinatorLayout at the root, all fixed once
 * at construction. inflate loads the layout with DataBindingUtil's default component and casts the
 * result to this type.
 */
package uno.intersoft.parkplaza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SelfCheckInBinding extends ViewDataBinding {

    public final AppBarBinding2 toolbarInclude;
    public final ContentSelfCheckInBinding contentInclude;
    public final CoordinatorLayout root;
/**
 * The root view handed to ViewDataBinding and the rootLayout stored in the root field arrive as
 * separate parameters, and a subclass supplies both.
 */
protected SelfCheckInBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final AppBarBinding2 toolbarInclude, final ContentSelfCheckInBinding contentInclude
        , final CoordinatorLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.toolbarInclude = toolbarInclude;
    this.contentInclude = contentInclude;
    this.root = rootLayout;
}

    public static SelfCheckInBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SelfCheckInBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
        return (SelfCheckInBinding)ViewDataBinding.inflateInternal(inflater, uno.intersoft.parkplaza.R.layout.fragment_self_check_in, root, attachToRoot, bindingComponent);
    }

}
