/*
 * Holds the predefined-date reservation screen's included bindings, a collapsing toolbar and the
 * form content, as public final fields that a concrete subclass supplies through the protected
 * constructor. The static inflate call passes the fragment_service_reservation_predefined layout
 * to the data binding mapper and returns the binding built for it, typed as this base.
 */
package uno.intersoft.parkplaza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uno.intersoft.parkplaza.R;

/**
 * Base for the reservation screen of a service with set dates: the collapsing app bar over the
 * form.
 */
public abstract class FragmentServiceReservationPredefinedBinding extends ViewDataBinding {

    public final CustomCollapsingToolbarBinding appBarLayout;
    public final ContentServiceReservationPredefinedBinding contentServiceReservationPredefined;

    protected FragmentServiceReservationPredefinedBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final CustomCollapsingToolbarBinding appBarLayout
            , final ContentServiceReservationPredefinedBinding contentServiceReservationPredefined) {
        // The concrete FragmentServiceReservationPredefinedBinding2 passes 0 for localFieldCount,
        // since its layout observes no fields.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.contentServiceReservationPredefined = contentServiceReservationPredefined;
    }

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static FragmentServiceReservationPredefinedBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_service_reservation_predefined, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
