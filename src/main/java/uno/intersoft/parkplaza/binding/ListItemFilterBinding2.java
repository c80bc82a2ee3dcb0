/*
 * Binds a filter row's TextView root from a view model, a FilterItem and the chosen filter's name.
 * The setters set bits 0x1, 0x2 and 0x4 and request a rebind. executeBindings takes and clears
 * those bits and recomputes the click listener, the label and the highlight only when one of their
 * inputs changed, with 0x8 from invalidateAll forcing all three. Unlike the date rows, this
 * binding builds the listener itself from the view model and item rather than taking it from
 * outside.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uno.intersoft.parkplaza.BR;
import uno.intersoft.parkplaza.domain.model.FilterItem;
import uno.intersoft.parkplaza.presentation.main.services.ServiceViewModel;
import uno.intersoft.presentation.binding.BindingAdapters;

/**
 * Binds one filter: its label, highlighted when it is the chosen filter; a tap calls
 * viewModel.setFilter(item.getName()).
 */
public class ListItemFilterBinding2 extends ListItemFilterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final TextView container;
    /**
     * Bit 0x1 is viewModel, 0x2 is item, 0x4 is filterName and 0x8 means rebind everything.
     */
    private long mDirtyFlags = -1L;

    public ListItemFilterBinding2(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private ListItemFilterBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        // The root is the only mapped view and must be a TextView.
        this.container = (TextView) bindings[0];
        this.container.setTag(null);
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
        if (BR.viewModel == variableId) {
            setViewModel((ServiceViewModel) variable);
        } else if (BR.item == variableId) {
            setItem((FilterItem) variable);
        } else if (BR.filterName == variableId) {
            setFilterName((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(final ServiceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setItem(final FilterItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setFilterName(final String filterName) {
        this.filterName = filterName;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.filterName);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so field-change callbacks are never acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final FilterItem item = this.item;
        final String filterName = this.filterName;
        final ServiceViewModel viewModel = this.viewModel;
        // 0xb combines the viewModel, item and rebind-all bits, because the listener depends on
        // both variables.
        if ((dirtyFlags & 0xbL) != 0) {
            // The lambda captures the view model and item of this pass, so a later setItem
            // replaces it only after the next pass. If either is null, the row gets no listener.
            this.container.setOnClickListener(viewModel == null || item == null ? null : v -> viewModel.setFilter(item.getName()));
        }
        // The label depends on the item alone, so only the item bit and the rebind-all bit (0xa)
        // trigger it.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.container, item != null ? item.getLabel() : null);
        }
        // 0xe covers the item, filterName and rebind-all bits. The row is highlighted only when
        // the item's name equals filterName: a name "A" against filterName "A" lights up. A null
        // item, a null name or a null filterName leaves it off.
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.setHighlighted(this.container, item != null && item.getName() != null && item.getName().equals(filterName));
        }
    }
}
