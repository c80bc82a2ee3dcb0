/*
 * Abstract holder for the order detail screen's swipe layout and item list, plus three inputs: a
 * loading flag, a view model and the order. The concrete binding supplies the views and implements
 * the setters. The getters return whatever was last set, which for the two objects is null until a
 * setter runs.
 */
package uno.intersoft.parkplaza.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import uno.intersoft.parkplaza.model.ui.OrderDetails;
import uno.intersoft.presentation.base.BaseViewModel;

/**
 * Base for the order: number, status and items in a pull-to-refresh layout.
 */
public abstract class ContentOrderDetailsBinding extends ViewDataBinding {

    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView orderItems;

    /**
     * Set through the setters below and read by the subclass during its pass.
     */
    protected boolean isLoading;
    protected BaseViewModel viewModel;
    protected OrderDetails orderDetails;

    protected ContentOrderDetailsBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final SwipeRefreshLayout swipeRefreshLayout
            , final RecyclerView orderItems) {
        super(bindingComponent, root, localFieldCount);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.orderItems = orderItems;
    }

    public abstract void setIsLoading(boolean isLoading);

    public boolean getIsLoading() {
        return isLoading;
    }

    public abstract void setViewModel(BaseViewModel viewModel);

    public BaseViewModel getViewModel() {
        return viewModel;
    }

    /**
     * ContentOrderDetailsBinding2 accepts null here and then clears both order texts on its next
     * pass.
     */
    public abstract void setOrderDetails(OrderDetails orderDetails);

    public OrderDetails getOrderDetails() {
        return orderDetails;
    }
}
