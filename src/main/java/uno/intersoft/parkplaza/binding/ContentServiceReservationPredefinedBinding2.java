/*
 * Implements the set-date reservation form on the parent's fields. Each setter stores into the
 * inherited field, sets a bit and requests a rebind: 0x1 view model, 0x2 fragment, 0x4 show-date
 * listener, 0x8 service item, 0x10 hasDate. invalidateAll sets 0x20. The pass only applies hasDate
 * to the schedule section and sets the show-date button's listener. The reserve button keeps the
 * single listener installed at construction, which reads fragment and serviceItem when tapped, so
 * the fragment and item bits request passes that change no view.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import uno.intersoft.parkplaza.BR;
import uno.intersoft.parkplaza.R;
import uno.intersoft.parkplaza.presentation.main.service_reservation_predefined.PredefinedServiceReservationViewModel;
import uno.intersoft.parkplaza.presentation.main.service_reservation_predefined.ServiceReservationPredefinedFragment;
import uno.intersoft.parkplaza.ui.model.ServiceItem;
import uno.intersoft.presentation.binding.BindingAdapters;

/**
 * Binds the reservation form of a service with set dates: the description web view and, while
 * hasDate is set, the date picker, the button that shows the chosen date and the reserve button,
 * whose tap is fragment.selectServiceItem(serviceItem). The view model is kept for the layout.
 */
public class ContentServiceReservationPredefinedBinding2 extends ContentServiceReservationPredefinedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 4);
        // The web view and the date list are found by id at slots 4 and 5. The other four slots
        // are found by binding tags and have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.dateTimePicker, 5);
    }

    private final NestedScrollView container;
    private final LinearLayout schedule;
    private long mDirtyFlags = -1L;

    public ContentServiceReservationPredefinedBinding2(final DataBindingComponent bindingComponent, final View view) {
        // Six slots: 0 is the scroll container, 1 the schedule section, 2 the show-date button, 3
        // the reserve button, 4 the web view and 5 the date list. Slots 2 to 5 are handed to the
        // parent constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ContentServiceReservationPredefinedBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[3]
            , (WebView) bindings[4]
            , (RecyclerView) bindings[5]
            );
        this.container = (NestedScrollView) bindings[0];
        this.schedule = (LinearLayout) bindings[1];
        this.showDateButton.setTag(null);
        this.reserveButton.setTag(null);
        this.container.setTag(null);
        this.schedule.setTag(null);
        // The reserve tap hands the shown item to the fragment, which reserves it at the picked date.
        this.reserveButton.setOnClickListener(v -> {
            // Both fields are still null at construction, so a tap before setFragment and
            // setServiceItem does nothing.
            if (fragment != null && serviceItem != null) {
                fragment.selectServiceItem(serviceItem);
            }
        });
        setRootTag(view);
        // Replaces the starting -1 with 0x20, so the first pass applies both the schedule
        // visibility and the show-date listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // A value of the wrong type fails at the cast, and a null Boolean for hasDate fails at
        // unboxing. Other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((PredefinedServiceReservationViewModel) variable);
        } else if (BR.fragment == variableId) {
            setFragment((ServiceReservationPredefinedFragment) variable);
        } else if (BR.showDateClickListener == variableId) {
            setShowDateClickListener((View.OnClickListener) variable);
        } else if (BR.serviceItem == variableId) {
            setServiceItem((ServiceItem) variable);
        } else if (BR.hasDate == variableId) {
            setHasDate((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(final PredefinedServiceReservationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setFragment(final ServiceReservationPredefinedFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setShowDateClickListener(final View.OnClickListener showDateClickListener) {
        this.showDateClickListener = showDateClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showDateClickListener);
        super.requestRebind();
    }

    @Override
    public void setServiceItem(final ServiceItem serviceItem) {
        this.serviceItem = serviceItem;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.serviceItem);
        super.requestRebind();
    }

    @Override
    public void setHasDate(final boolean hasDate) {
        this.hasDate = hasDate;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.hasDate);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final View.OnClickListener showDateClickListener = this.showDateClickListener;
        final boolean hasDate = this.hasDate;
        // Mask 0x30 means the hasDate bit or the all-bit is set. Example: setHasDate(true) alone
        // leaves bits 0x10. 0x10 & 0x30 is nonzero, so the schedule is updated, while 0x10 & 0x24
        // is 0, so the show-date listener is left as is.
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapters.setVisible(this.schedule, hasDate);
        }
        // Mask 0x24 means the show-date listener bit or the all-bit is set. A null listener
        // removes the button's click handling.
        if ((dirtyFlags & 0x24L) != 0) {
            this.showDateButton.setOnClickListener(showDateClickListener);
        }
    }
}
