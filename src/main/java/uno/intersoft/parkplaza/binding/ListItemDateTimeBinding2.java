/*
 * Concrete binding for the reservation date-time row, whose root is a single TextView. Its three
 * setters store into the base-class fields, set bits 0x1, 0x2 and 0x4 of mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears those bits and updates only the listener, text or
 * highlight whose inputs changed. The constructor's invalidateAll sets 0x8, which every mask
 * includes, so the first pass applies everything.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uno.intersoft.parkplaza.BR;
import uno.intersoft.parkplaza.domain.model.ServiceReservationItem;
import uno.intersoft.presentation.binding.BindingAdapters;

/**
 * Binds one set date of the reservation picker: its text, highlighted when selected; a tap calls
 * the click listener.
 */
public class ListItemDateTimeBinding2 extends ListItemDateTimeBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings returns a single slot
     * holding the root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final TextView container;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x8 before any pass reads
     * it.
     */
    private long mDirtyFlags = -1L;

    public ListItemDateTimeBinding2(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private ListItemDateTimeBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        // The root must be a TextView; any other root type fails this cast.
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
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.item == variableId) {
            setItem((ServiceReservationItem) variable);
        } else if (BR.isSelected == variableId) {
            // A null variable for isSelected throws NullPointerException when it is unboxed to
            // boolean.
            setIsSelected((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClickListener(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setItem(final ServiceReservationItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setIsSelected(final boolean isSelected) {
        this.isSelected = isSelected;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always false, because no variable here is an observable object, so there are no field
        // changes to react to.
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
        final ServiceReservationItem item = this.item;
        final boolean isSelected = this.isSelected;
        // 0x9 is the click-listener bit plus the rebind-all bit; 0xa and 0xc pair the item and
        // selected bits with the rebind-all bit the same way.
        if ((dirtyFlags & 0x9L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The item supplies its own preformatted date text; a null item clears the view.
            TextViewBindingAdapter.setText(this.container, item != null ? item.getDateText() : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setHighlighted(this.container, isSelected);
        }
    }
}
