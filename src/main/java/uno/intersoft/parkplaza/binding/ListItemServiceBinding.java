/*
 * Declares the four values one service row binds (view model, item, title and category-selected
 * flag) as protected fields with getters. It leaves the setters to a subclass such as
 * ListItemServiceBinding2, which stores the value, records a dirty bit and asks for a rebind in
 * each. inflate is the way to build a row from its layout.
 */
package uno.intersoft.parkplaza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uno.intersoft.parkplaza.R;
import uno.intersoft.parkplaza.ui.model.ServiceItem;
import uno.intersoft.parkplaza.presentation.main.services.ServiceViewModel;

/**
 * Base for one service of the service list.
 */
public abstract class ListItemServiceBinding extends ViewDataBinding {
    /**
     * Set through the setters below and read by the subclass during its pass.
     */
    protected ServiceViewModel viewModel;
    protected ServiceItem item;
    protected String title;
    protected boolean categorySelected;

    protected ListItemServiceBinding(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * The getters return the last value stored; the views reflect it only after the subclass's
     * next pass.
     */
    public abstract void setViewModel(ServiceViewModel viewModel);

    public ServiceViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setItem(ServiceItem item);

    public ServiceItem getItem() {
        return item;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return title;
    }

    public abstract void setCategorySelected(boolean categorySelected);

    public boolean getCategorySelected() {
        return categorySelected;
    }

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static ListItemServiceBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Inflates R.layout.list_item_service under root, attaching only when attachToRoot is
        // true, and returns the binding made for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_service, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
