/*
 * Holds the two quantity buttons as public fields, and the five values a service-menu row binds: a
 * view model, a row click listener, listeners for adding and subtracting, and the service item.
 * The setters are left to a subclass such as ListItemServiceMenuBinding2, which stores each value
 * here, marks it dirty and asks for a rebind. The getters return the stored value. inflate builds
 * a row from its layout.
 */
package uno.intersoft.parkplaza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import uno.intersoft.parkplaza.R;
import uno.intersoft.parkplaza.ui.model.ServiceItem;
import uno.intersoft.presentation.base.BaseViewModel;

/**
 * Base for one row of the service menu: name, quantity and the buttons that change it.
 */
public abstract class ListItemServiceMenuBinding extends ViewDataBinding {

    /**
     * Set once by the constructor from the views the subclass mapped, so callers can reach both
     * buttons directly.
     */
    public final MaterialButton subtractQuantity;
    public final MaterialButton addQuantity;

    /**
     * Set through the setters below and read by the subclass during its pass.
     */
    protected BaseViewModel viewModel;
    protected View.OnClickListener listener;
    protected View.OnClickListener addQuantityListener;
    protected View.OnClickListener subtractQuantityListener;
    protected ServiceItem item;

    protected ListItemServiceMenuBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final MaterialButton subtractQuantity
            , final MaterialButton addQuantity) {
        super(bindingComponent, root, localFieldCount);
        this.subtractQuantity = subtractQuantity;
        this.addQuantity = addQuantity;
    }

    public abstract void setViewModel(BaseViewModel viewModel);

    public BaseViewModel getViewModel() {
        return viewModel;
    }

    /**
     * A listener stored here reaches its view only on the subclass's next binding pass.
     */
    public abstract void setListener(View.OnClickListener listener);

    public View.OnClickListener getListener() {
        return listener;
    }

    public abstract void setAddQuantityListener(View.OnClickListener addQuantityListener);

    public View.OnClickListener getAddQuantityListener() {
        return addQuantityListener;
    }

    public abstract void setSubtractQuantityListener(View.OnClickListener subtractQuantityListener);

    public View.OnClickListener getSubtractQuantityListener() {
        return subtractQuantityListener;
    }

    public abstract void setItem(ServiceItem item);

    public ServiceItem getItem() {
        return item;
    }

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static ListItemServiceMenuBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Inflates R.layout.list_item_service_menu under root, attaching only when attachToRoot is
        // true, and returns the binding made for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_service_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
