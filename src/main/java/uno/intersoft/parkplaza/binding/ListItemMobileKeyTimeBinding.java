/*
 * Binds one number cell of a time list: a TextView root that shows an int as at least two digits,
 * with a click listener and a selected flag that drives BindingAdapters.setHighlighted. Each
 * setter stores its value, sets bit 0x1, 0x2 or 0x4 of mDirtyFlags under the lock and requests a
 * rebind. executeBindings takes and clears the bits and updates only the affected view property.
 * The constructor calls invalidateAll, whose 0x8 bit is part of every mask, so the first pass
 * formats the number even while timeUnit is still 0 and shows 00.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uno.intersoft.parkplaza.BR;
import uno.intersoft.parkplaza.R;
import uno.intersoft.presentation.binding.BindingAdapters;

/**
 * One hour or minute of the arrival time picker, in two digits, highlighted when selected; a tap
 * calls the click listener.
 */
public class ListItemMobileKeyTimeBinding extends ViewDataBinding {

    /**
     * There are no includes and no id-only views, so the layout maps to a single root slot.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final TextView container;
    private View.OnClickListener clickListener;
    /**
     * A plain int: any value is accepted, and there is no range check here.
     */
    private int timeUnit;
    private boolean selected;
    /**
     * Bit 0x1 is clickListener, 0x2 is timeUnit, 0x4 is selected and 0x8 means rebind everything.
     */
    private long mDirtyFlags = -1L;

    public ListItemMobileKeyTimeBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private ListItemMobileKeyTimeBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        // This cast fails unless the layout root is a TextView.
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
        } else if (BR.timeUnit == variableId) {
            // A null Integer for timeUnit, like a null Boolean for selected below, throws
            // NullPointerException when unboxed.
            setTimeUnit((Integer) variable);
        } else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setClickListener(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setTimeUnit(final int timeUnit) {
        this.timeUnit = timeUnit;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.timeUnit);
        super.requestRebind();
    }

    public void setSelected(final boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public int getTimeUnit() {
        return timeUnit;
    }

    public boolean getSelected() {
        return selected;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing observable is tracked, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the reset happen together under the lock, so a concurrent setter's
            // bit survives into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final View.OnClickListener clickListener = this.clickListener;
        final int timeUnit = this.timeUnit;
        final boolean selected = this.selected;
        if ((dirtyFlags & 0x9L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        // 0xa is the timeUnit bit 0x2 plus the rebind-all bit.
        if ((dirtyFlags & 0xaL) != 0) {
            // %02d pads to two digits with a leading zero: 7 shows as 07, 30 as 30, and 123 keeps
            // all three digits. Locale.ROOT keeps ASCII digits whatever the device locale.
            TextViewBindingAdapter.setText(this.container, String.format(java.util.Locale.ROOT, "%02d", timeUnit));
        }
        // 0xc is the selected bit plus the rebind-all bit.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setHighlighted(this.container, selected);
        }
    }

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static ListItemMobileKeyTimeBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_mobile_key_time, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
