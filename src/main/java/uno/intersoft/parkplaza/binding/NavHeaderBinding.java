/*
 * Holds the binding for the drawer header. Its only bound value is the greeting text, set through
 * the abstract setGreeting and read back by getGreeting, which returns null until a subclass
 * stores one.
 */
package uno.intersoft.parkplaza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uno.intersoft.parkplaza.R;

/**
 * Base for the drawer header: the greeting under a placeholder logo.
 */
public abstract class NavHeaderBinding extends ViewDataBinding {
    protected String greeting;

    protected NavHeaderBinding(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setGreeting(String greeting);

    public String getGreeting() {
        return greeting;
    }

    /**
     * The layout inflated here is nav_header_main, whose name does not match the class name.
     */
    public static NavHeaderBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.nav_header_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
