/*
 * Binds the order list layout, holding its views and two boolean inputs directly rather than
 * through a base class. Each setter stores its value, marks a dirty bit under the lock, notifies
 * observers and requests a rebind. executeBindings later takes and clears the bits. It then shows
 * the list when there are orders, and the empty text only when loading has finished with none.
 * Getters return the stored value at once, before the views catch up.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import uno.intersoft.parkplaza.BR;
import uno.intersoft.parkplaza.R;
import uno.intersoft.presentation.binding.BindingAdapters;

/**
 * The order list: the empty text shows once loading ends without orders.
 */
public class ContentOrderListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
    }

    public final RecyclerView orderList;
    public final SwipeRefreshLayout swipeRefreshLayout;
    private final LinearLayout container;
    private final TextView emptyText;
    private boolean isLoading;
    private boolean hasOrders;
    /**
     * Bits: 0x1 isLoading, 0x2 hasOrders, 0x4 full refresh. This all-ones start is set to 0x4 by
     * the constructor's invalidateAll, so the first pass draws both views.
     */
    private long mDirtyFlags = -1L;

    public ContentOrderListBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ContentOrderListBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.orderList = (RecyclerView) bindings[1];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[3];
        this.container = (LinearLayout) bindings[0];
        this.emptyText = (TextView) bindings[2];
        this.orderList.setTag(null);
        this.container.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // A null value throws when unboxed for these boolean setters; ids other than the two
        // return false.
        if (BR.isLoading == variableId) {
            setIsLoading((Boolean) variable);
        } else if (BR.hasOrders == variableId) {
            setHasOrders((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setIsLoading(final boolean isLoading) {
        this.isLoading = isLoading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    public void setHasOrders(final boolean hasOrders) {
        this.hasOrders = hasOrders;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasOrders);
        super.requestRebind();
    }

    public boolean getIsLoading() {
        return isLoading;
    }

    public boolean getHasOrders() {
        return hasOrders;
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
            // Snapshot and clear happen together under the lock, so a concurrent setter's bit
            // survives into the next pass.
            mDirtyFlags = 0;
        }
        final boolean isLoading = this.isLoading;
        final boolean hasOrders = this.hasOrders;
        // Mask 0x6 is a hasOrders change or a full refresh; a loading-only change (0x1) leaves the
        // list alone.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setVisible(this.orderList, hasOrders);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Mask 0x7 catches any change because the text depends on both flags. isLoading false
            // and hasOrders false shows it, while either true hides it. For example, a refresh in
            // progress over an empty list keeps it hidden.
            BindingAdapters.setVisible(this.emptyText, !isLoading && !hasOrders);
        }
    }
}
