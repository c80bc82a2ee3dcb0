/*
 * Holds the binding for the order details screen: the bindings of the included app bar and order
 * content, the chat alert image, and the view model and order that the layout binds. A screen
 * calls inflate to build it, then hands it the view model and the order through the abstract
 * setters. The getters give back the protected fields.
 */
package uno.intersoft.parkplaza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uno.intersoft.parkplaza.R;
import uno.intersoft.parkplaza.model.ui.OrderDetails;
import uno.intersoft.parkplaza.presentation.main.order_details.OrderDetailsViewModel;

/**
 * Base for the order details screen: the app bar over the order, and the way to the order's chat
 * with the dot that tells of new chat messages.
 */
public abstract class FragmentOrderDetailsBinding extends ViewDataBinding {

    /**
     * These are the included layouts' own bindings, so a caller reaches the app bar's buttons and
     * the content's views through them.
     */
    public final AppBarBinding2 appBarLayout;
    public final ContentOrderDetailsBinding contentOrderDetails;
    public final ImageView chatMessageAlert;

    protected OrderDetailsViewModel viewModel;
    protected OrderDetails orderDetails;

    protected FragmentOrderDetailsBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final AppBarBinding2 appBarLayout
            , final ContentOrderDetailsBinding contentOrderDetails
            , final ImageView chatMessageAlert) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.contentOrderDetails = contentOrderDetails;
        this.chatMessageAlert = chatMessageAlert;
    }

    public abstract void setViewModel(OrderDetailsViewModel viewModel);

    public OrderDetailsViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setOrderDetails(OrderDetails orderDetails);

    public OrderDetails getOrderDetails() {
        return orderDetails;
    }

    /**
     * Inflates fragment_order_details through the data binding mapper, passing the default
     * component that DataBindingUtil holds. With attachToRoot false, the parent only lends layout
     * parameters.
     */
    public static FragmentOrderDetailsBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
