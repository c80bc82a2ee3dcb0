/*
 * Holds the binding for the service menu screen: only the bindings of its included app bar and
 * menu content. It binds no variables of its own, so it has no setters. inflate builds it from
 * fragment_service_menu.
 */
package uno.intersoft.parkplaza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uno.intersoft.parkplaza.R;

/**
 * Base for the service menu screen: the app bar over the menu.
 */
public abstract class FragmentServiceMenuBinding extends ViewDataBinding {

    public final AppBarBinding2 appBarLayout;
    public final ServicesMenuBinding contentServiceMenu;

    protected FragmentServiceMenuBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final AppBarBinding2 appBarLayout
            , final ServicesMenuBinding contentServiceMenu) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.contentServiceMenu = contentServiceMenu;
    }

    /**
     * The mapper behind inflateInternal picks the binding class for the layout id. With
     * attachToRoot true, the view is also added to root.
     */
    public static FragmentServiceMenuBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_service_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
