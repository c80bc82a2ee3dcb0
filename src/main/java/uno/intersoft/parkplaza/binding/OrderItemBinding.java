/*
 * Abstract binding for the list_item_order layout. It keeps the date, number, icon, price and
 * total views supplied by a subclass. It declares setters for four variables: an OrderItem, an
 * OrderListViewModel, an OrderDetails and a Boolean expanded flag. Their last values sit in the
 * protected fields for the subclass to bind. inflate loads the layout with DataBindingUtil's
 * default component and casts the result to this type.
 */
package uno.intersoft.parkplaza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import uno.intersoft.parkplaza.model.ui.OrderDetails;
import uno.intersoft.parkplaza.model.ui.OrderItem;
import uno.intersoft.parkplaza.presentation.main.orders.OrderListViewModel;

public abstract class OrderItemBinding extends ViewDataBinding {

    public final TextView date;
    public final TextView number;
    public final AppCompatImageView icon;
    public final TextView price;
    public final TextView total;
    protected OrderItem item;
    protected OrderListViewModel viewModel;
    protected OrderDetails order;
    /**
     * A boxed Boolean, so it can hold null as well as true and false, and unboxing a null value
     * throws NullPointerException.
     */
    protected Boolean expanded;
protected OrderItemBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final TextView date, final TextView number, final AppCompatImageView icon
        , final TextView price, final TextView total, final TextView textView4) {
    super(bindingComponent, root, localFieldCount);
    this.date = date;
    this.number = number;
    this.icon = icon;
    this.price = price;
    this.total = total;
}


public abstract void setItem(OrderItem item);

public abstract void setViewModel(OrderListViewModel viewModel);

public abstract void setOrder(OrderDetails order);

public abstract void setExpanded(Boolean expanded);

public static OrderItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
}
@Deprecated
public static OrderItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
    return (OrderItemBinding)ViewDataBinding.inflateInternal(inflater, uno.intersoft.parkplaza.R.layout.list_item_order, root, attachToRoot, bindingComponent);
}
}
