/*
 * Keeps a dirty bit per input of the order detail layout and applies changes in a later pass. In
 * that pass the spinner follows the loading flag, and two text views show the order's id and
 * status as strings. Setters store their value, set a bit under the lock, notify observers and
 * request a rebind. executeBindings takes and clears the mask and touches only the views whose
 * inputs are marked.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import uno.intersoft.parkplaza.BR;
import uno.intersoft.parkplaza.R;
import uno.intersoft.parkplaza.model.ui.OrderDetails;
import uno.intersoft.presentation.base.BaseViewModel;
import uno.intersoft.presentation.binding.BindingAdapters;

/**
 * Binds the order: its number and status, and a spinner while loading. The view model is kept for
 * the layout.
 */
public class ContentOrderDetailsBinding2 extends ContentOrderDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the item list is found by id, into slot 4; the root swipe layout is slot 0, and the
        // spinner and two texts fill slots 1 to 3.
        sViewsWithIds.put(R.id.orderItems, 4);
    }

    private final ProgressBar progress;
    private final TextView orderNumber;
    private final TextView orderStatus;
    /**
     * Bits: 0x1 isLoading, 0x2 viewModel, 0x4 orderDetails, 0x8 full refresh; the constructor's
     * invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    public ContentOrderDetailsBinding2(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ContentOrderDetailsBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0
            , (SwipeRefreshLayout) bindings[0]
            , (RecyclerView) bindings[4]
            );
        this.progress = (ProgressBar) bindings[1];
        this.orderNumber = (TextView) bindings[2];
        this.orderStatus = (TextView) bindings[3];
        this.swipeRefreshLayout.setTag(null);
        this.progress.setTag(null);
        this.orderNumber.setTag(null);
        this.orderStatus.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        if (BR.isLoading == variableId) {
            setIsLoading((Boolean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
        } else if (BR.orderDetails == variableId) {
            setOrderDetails((OrderDetails) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setIsLoading(final boolean isLoading) {
        this.isLoading = isLoading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final BaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is in neither mask that executeBindings tests, so a view model change by
            // itself alters no view, though it still schedules a pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setOrderDetails(final OrderDetails orderDetails) {
        this.orderDetails = orderDetails;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.orderDetails);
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
            // Taking and clearing under the lock means a setter racing the pass re-marks its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        final boolean isLoading = this.isLoading;
        final OrderDetails orderDetails = this.orderDetails;
        // Mask 0x9 is a loading change or a full refresh, so setting only the order (0x4) leaves
        // the spinner as it is.
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.setVisible(this.progress, isLoading);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null order sets both texts to null, emptying them. Otherwise getId and getStatus
            // are rendered with String.valueOf, so an id of 42 shows as "42".
            TextViewBindingAdapter.setText(this.orderNumber, orderDetails != null ? String.valueOf(orderDetails.getId()) : null);
            TextViewBindingAdapter.setText(this.orderStatus, orderDetails != null ? String.valueOf(orderDetails.getStatus()) : null);
        }
    }
}
