/*
 * Binds a service reservation form: a description web view, a schedule section with day, hour and
 * minute lists, a summary button and a reserve button. Setters store the view model (bit 0x1), the
 * click listener (0x2), the item (0x4) and the schedule flag (0x8) and request a rebind;
 * invalidateAll sets 0x10. The pass only applies showSchedule to the schedule section and sets the
 * summary button's listener. The reserve button gets a single listener at construction, which
 * reads the fragment and item fields when tapped.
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
import uno.intersoft.parkplaza.presentation.main.service_reservation.ServiceReservationFragment;
import uno.intersoft.parkplaza.ui.model.ServiceItem;
import uno.intersoft.presentation.base.BaseViewModel;
import uno.intersoft.presentation.binding.BindingAdapters;

/**
 * The reservation form: the description web view, and while showSchedule is set the day, hour and
 * minute pickers with the summary button (click listener) and the reserve button (fragment's
 * reserveService(item)). The view model is kept for the layout.
 */
public class ContentServiceReservationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These five views are found by id at slots 3 to 7. Only slots 0 to 2, found by binding
        // tags, have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.webViewDescription, 3);
        sViewsWithIds.put(R.id.datePicker, 4);
        sViewsWithIds.put(R.id.hourPicker, 5);
        sViewsWithIds.put(R.id.minutePicker, 6);
        sViewsWithIds.put(R.id.reserveButton, 7);
    }

    public final MaterialButton summaryButton;
    public final WebView webViewDescription;
    public final RecyclerView datePicker;
    public final RecyclerView hourPicker;
    public final RecyclerView minutePicker;
    public final MaterialButton reserveButton;
    private final NestedScrollView container;
    private final LinearLayout schedule;
    private BaseViewModel viewModel;
    private View.OnClickListener clickListener;
    private ServiceItem item;
    private boolean showSchedule;
    private ServiceReservationFragment fragment;
    private long mDirtyFlags = -1L;

    public ContentServiceReservationBinding(final DataBindingComponent bindingComponent, final View view) {
        // Eight slots: 0 is the scroll container, 1 the schedule section and 2 the summary button.
        // Slots 3 to 6 are the web view and the day, hour and minute lists, and 7 is the reserve
        // button.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ContentServiceReservationBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.summaryButton = (MaterialButton) bindings[2];
        this.webViewDescription = (WebView) bindings[3];
        this.datePicker = (RecyclerView) bindings[4];
        this.hourPicker = (RecyclerView) bindings[5];
        this.minutePicker = (RecyclerView) bindings[6];
        this.reserveButton = (MaterialButton) bindings[7];
        // The reserve tap asks the fragment to reserve the item at the picked date and time.
        this.reserveButton.setOnClickListener(v -> {
            // The fields are read at tap time, not captured at construction, so a fragment or item
            // set later is used. If either is still null, the tap does nothing.
            if (fragment != null && item != null) {
                fragment.reserveService(item);
            }
        });
        this.container = (NestedScrollView) bindings[0];
        this.schedule = (LinearLayout) bindings[1];
        this.summaryButton.setTag(null);
        this.container.setTag(null);
        this.schedule.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        // A value of the wrong type fails at the cast, and a null Boolean for showSchedule fails
        // at unboxing. Other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.item == variableId) {
            setItem((ServiceItem) variable);
        } else if (BR.showSchedule == variableId) {
            setShowSchedule((Boolean) variable);
        } else if (BR.fragment == variableId) {
            setFragment((ServiceReservationFragment) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(final BaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setClickListener(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setItem(final ServiceItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Only stores the fragment and notifies; it sets no dirty bit and requests no rebind. No step
     * of the pass reads the fragment, and the reserve listener reads the field directly.
     */
    public void setFragment(final ServiceReservationFragment fragment) {
        this.fragment = fragment;
        notifyPropertyChanged(BR.fragment);
    }

    public ServiceReservationFragment getFragment() {
        return fragment;
    }

    public void setShowSchedule(final boolean showSchedule) {
        this.showSchedule = showSchedule;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showSchedule);
        super.requestRebind();
    }

    public BaseViewModel getViewModel() {
        return viewModel;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public ServiceItem getItem() {
        return item;
    }

    public boolean getShowSchedule() {
        return showSchedule;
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
        final View.OnClickListener clickListener = this.clickListener;
        final boolean showSchedule = this.showSchedule;
        // Mask 0x18 means the showSchedule bit or the all-bit is set. Example: after
        // setShowSchedule(true) the bits are 0x8 and the section's visibility is updated. After
        // only setItem the bits are 0x4, which matches neither mask, so the pass changes nothing.
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setVisible(this.schedule, showSchedule);
        }
        // Mask 0x12 means the click-listener bit or the all-bit is set. A null listener removes
        // the summary button's click handling.
        if ((dirtyFlags & 0x12L) != 0) {
            this.summaryButton.setOnClickListener(clickListener);
        }
    }
}
