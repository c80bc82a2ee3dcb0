/*
 * Holds the binding for the service menu header. It has no view fields, only the ServiceItem its
 * layout binds, set through the abstract setItem and read back by getItem, which gives null until
 * a subclass stores one.
 */
package uno.intersoft.parkplaza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uno.intersoft.parkplaza.R;
import uno.intersoft.parkplaza.ui.model.ServiceItem;

/**
 * Base for the header of the service menu: the title of the service.
 */
public abstract class HeaderItemServiceMenuBinding extends ViewDataBinding {
    protected ServiceItem item;

    protected HeaderItemServiceMenuBinding(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(ServiceItem item);

    public ServiceItem getItem() {
        return item;
    }

    /**
     * Inflates header_item_service_menu, a different layout from the category header's, so the two
     * header bindings are not interchangeable.
     */
    public static HeaderItemServiceMenuBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.header_item_service_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
