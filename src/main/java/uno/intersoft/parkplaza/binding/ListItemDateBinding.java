/*
 * Binds a single TextView root to three variables: a click listener, a ServiceReservationItem
 * whose date is shown as a weekday plus day and month, and a checked flag passed to
 * BindingAdapters.setHighlighted. Each setter stores its value, sets its own bit in mDirtyFlags
 * under the lock and requests a rebind. executeBindings later takes and clears those bits and
 * touches only the view properties whose inputs changed. invalidateAll sets a bit that every mask
 * in executeBindings includes, so the constructor's call to it makes the first pass apply all
 * three.
 */
package uno.intersoft.parkplaza.binding;

import android.text.format.DateFormat;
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
import uno.intersoft.parkplaza.domain.model.ServiceReservationItem;
import uno.intersoft.presentation.binding.BindingAdapters;

/**
 * One day of the reservation date picker: its date, highlighted while checked; a tap calls the
 * click listener.
 */
public class ListItemDateBinding extends ViewDataBinding {

    /**
     * Both are null because the layout has no included layouts and no views kept only for their
     * id, so mapBindings fills just the root slot.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final TextView container;
    private View.OnClickListener clickListener;
    private ServiceReservationItem model;
    private boolean isChecked;
    /**
     * Bit 0x1 is clickListener, 0x2 is model, 0x4 is isChecked and 0x8 means rebind everything;
     * zero means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public ListItemDateBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private ListItemDateBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        // The one mapped view is the root itself, so the layout's root must be a TextView or this
        // cast throws ClassCastException.
        this.container = (TextView) bindings[0];
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, yet 0x8 alone suffices because each of the three masks
            // in executeBindings (0x9, 0xa, 0xc) contains it.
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
        } else if (BR.model == variableId) {
            setModel((ServiceReservationItem) variable);
        } else if (BR.isChecked == variableId) {
            // The value is unboxed here, so a null passed for isChecked throws
            // NullPointerException.
            setIsChecked((Boolean) variable);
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

    public void setModel(final ServiceReservationItem model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    public void setIsChecked(final boolean isChecked) {
        this.isChecked = isChecked;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isChecked);
        super.requestRebind();
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public ServiceReservationItem getModel() {
        return model;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags together under the lock means a setter that runs
            // during this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final View.OnClickListener clickListener = this.clickListener;
        final ServiceReservationItem model = this.model;
        final boolean isChecked = this.isChecked;
        if ((dirtyFlags & 0x9L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The format gives the abbreviated weekday, then the day and month as two digits, each
            // followed by a dot, so a day-of-month of 5 appears as 05. A null model or a null date
            // clears the text.
            TextViewBindingAdapter.setText(this.container, model != null && model.getDate() != null ? DateFormat.format("EEE dd.MM.", model.getDate()) : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setHighlighted(this.container, isChecked);
        }
    }

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static ListItemDateBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_date, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
