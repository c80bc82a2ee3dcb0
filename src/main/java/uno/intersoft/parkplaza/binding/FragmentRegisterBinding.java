package uno.intersoft.parkplaza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uno.intersoft.parkplaza.R;

/**
 * Base for the register screen: the app bar, the progress panel, the form and the success panel under
 * a CoordinatorLayout root.
 */
public abstract class FragmentRegisterBinding extends ViewDataBinding {

    public final AppBarBinding2 toolbarInclude;
    public final FragmentProgressBinding progressInclude;
    public final FragmentContentRegisterBinding contentInclude;
    public final FragmentContentSuccessBinding successInclude;
    public final CoordinatorLayout root;

    /**
     * The root parameter is the inflated view handed to the superclass; the root field holds
     * rootLayout, the same view.
     */
    protected FragmentRegisterBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final AppBarBinding2 toolbarInclude, final FragmentProgressBinding progressInclude
            , final FragmentContentRegisterBinding contentInclude, final FragmentContentSuccessBinding successInclude
            , final CoordinatorLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarInclude = toolbarInclude;
        this.progressInclude = progressInclude;
        this.contentInclude = contentInclude;
        this.successInclude = successInclude;
        this.root = rootLayout;
    }

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static FragmentRegisterBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
