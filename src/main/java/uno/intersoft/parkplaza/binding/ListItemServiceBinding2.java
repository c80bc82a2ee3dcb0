/*
 * Pushes a service row's title, click action and highlight into the title view inside its card.
 * Each setter records one bit in mDirtyFlags and requests a rebind. executeBindings snapshots and
 * clears the bits under the lock and updates only the view properties tied to them. Views are
 * found through their layout tags rather than an id table, and the constructor's invalidateAll
 * makes the first pass write all three properties.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import uno.intersoft.parkplaza.BR;
import uno.intersoft.parkplaza.ui.model.ServiceItem;
import uno.intersoft.parkplaza.presentation.main.services.ServiceViewModel;
import uno.intersoft.presentation.binding.BindingAdapters;

/**
 * Binds one service: its title, highlighted while its category is selected; a tap calls
 * viewModel.onServiceClicked(item).
 */
public class ListItemServiceBinding2 extends ListItemServiceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds both views by the tags the layout gives them: the
        // root card at slot 0 and the title at slot 1.
        sViewsWithIds = null;
    }

    private final MaterialCardView container;
    private final TextView serviceTitle;
    /**
     * Bits: 0x1 viewModel, 0x2 item, 0x4 title, 0x8 categorySelected, 0x10 everything.
     */
    private long mDirtyFlags = -1L;

    public ListItemServiceBinding2(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ListItemServiceBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.container = (MaterialCardView) bindings[0];
        this.serviceTitle = (TextView) bindings[1];
        this.container.setTag(null);
        // Both views have their binding tags cleared once mapped, and setRootTag then ties this
        // binding to the root.
        this.serviceTitle.setTag(null);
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
        if (BR.viewModel == variableId) {
            setViewModel((ServiceViewModel) variable);
        } else if (BR.item == variableId) {
            setItem((ServiceItem) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.categorySelected == variableId) {
            // A null value throws NullPointerException when it is unboxed for the boolean setter.
            setCategorySelected((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(final ServiceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Locked so the OR cannot interleave with executeBindings reading and clearing the
            // flags; a bit set after that clear brings another pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setItem(final ServiceItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setTitle(final String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setCategorySelected(final boolean categorySelected) {
        this.categorySelected = categorySelected;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.categorySelected);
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
            // Snapshot and clear in one locked step, so a setter that runs during this pass marks
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String title = this.title;
        final boolean categorySelected = this.categorySelected;
        final ServiceViewModel viewModel = this.viewModel;
        final ServiceItem item = this.item;
        // Mask 0x13 is view model, item or everything. The lambda captures this pass's item, so
        // setItem alone has to rerun this block too. Without a view model the listener is set to
        // null, dropping any earlier one; a null item is passed on as is.
        if ((dirtyFlags & 0x13L) != 0) {
            this.serviceTitle.setOnClickListener(viewModel == null ? null : v -> viewModel.onServiceClicked(item));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Mask 0x14 is title or everything.
            TextViewBindingAdapter.setText(this.serviceTitle, title);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Mask 0x18 is selected flag or everything. Example: setCategorySelected(true) alone
            // gives 0x8, which misses 0x13 and 0x14 and matches only this block.
            BindingAdapters.setHighlighted(this.serviceTitle, categorySelected);
        }
    }
}
