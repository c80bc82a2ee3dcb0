/*
 * Holds the binding for a service list header. It has no view fields, only the CategoryItem its
 * layout binds, which is given through the abstract setItem and read back by getItem.
 */
package uno.intersoft.parkplaza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uno.intersoft.parkplaza.R;
import uno.intersoft.parkplaza.ui.model.CategoryItem;

/**
 * Base for the header of the service list: the name of the category.
 */
public abstract class HeaderItemServiceBinding extends ViewDataBinding {
    protected CategoryItem item;

    protected HeaderItemServiceBinding(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(CategoryItem item);

    public CategoryItem getItem() {
        return item;
    }

    /**
     * Builds the binding from header_item_service with the default component. With attachToRoot
     * false, root only lends layout parameters and the caller adds the view itself.
     */
    public static HeaderItemServiceBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.header_item_service, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
