/*
 * Declares the shared surface of the set-date reservation form. It holds the four views a subclass
 * passes up at construction, the five values the layout binds and their getters, plus abstract
 * setters. The subclass implements those setters to store a value and schedule its own pass. Code
 * that holds only this type can set values and read the views without knowing the subclass.
 */
package uno.intersoft.parkplaza.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import uno.intersoft.parkplaza.presentation.main.service_reservation_predefined.PredefinedServiceReservationViewModel;
import uno.intersoft.parkplaza.presentation.main.service_reservation_predefined.ServiceReservationPredefinedFragment;
import uno.intersoft.parkplaza.ui.model.ServiceItem;

/**
 * Base for the reservation form of a service with set dates.
 */
public abstract class ContentServiceReservationPredefinedBinding extends ViewDataBinding {

    public final MaterialButton showDateButton;
    public final MaterialButton reserveButton;
    public final WebView webView;
    public final RecyclerView dateTimePicker;

    /**
     * Set through the setters below and read by the subclass during its pass.
     */
    protected PredefinedServiceReservationViewModel viewModel;
    protected ServiceReservationPredefinedFragment fragment;
    protected View.OnClickListener showDateClickListener;
    protected ServiceItem serviceItem;
    protected boolean hasDate;

    /**
     * The subclass resolves the views from its binding array before passing them in.
     * localFieldCount goes to ViewDataBinding as the number of observable fields the binding
     * watches.
     */
    protected ContentServiceReservationPredefinedBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final MaterialButton showDateButton
            , final MaterialButton reserveButton
            , final WebView webView
            , final RecyclerView dateTimePicker) {
        super(bindingComponent, root, localFieldCount);
        this.showDateButton = showDateButton;
        this.reserveButton = reserveButton;
        this.webView = webView;
        this.dateTimePicker = dateTimePicker;
    }

    /**
     * The shown subclass stores the value in viewModel, which getViewModel then returns, and
     * requests a rebind.
     */
    public abstract void setViewModel(PredefinedServiceReservationViewModel viewModel);

    public PredefinedServiceReservationViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setFragment(ServiceReservationPredefinedFragment fragment);

    public ServiceReservationPredefinedFragment getFragment() {
        return fragment;
    }

    public abstract void setShowDateClickListener(View.OnClickListener showDateClickListener);

    public View.OnClickListener getShowDateClickListener() {
        return showDateClickListener;
    }

    public abstract void setServiceItem(ServiceItem serviceItem);

    public ServiceItem getServiceItem() {
        return serviceItem;
    }

    /**
     * Takes a primitive, so a setVariable that receives a Boolean must unbox it, and a null fails
     * there.
     */
    public abstract void setHasDate(boolean hasDate);

    public boolean getHasDate() {
        return hasDate;
    }
}
