/*
 * Binds a day cell of a date list to a TextView root from a plain Date, a click listener and a
 * highlighted flag. Each setter records its value, sets one bit in mDirtyFlags under the lock and
 * requests a rebind. executeBindings swaps the bits out and updates just the text, listener or
 * highlight whose input changed. Its bit order differs from ListItemDateBinding: here the date is
 * 0x1 and the listener 0x2. The constructor calls invalidateAll, which sets 0x8, and every mask
 * includes that bit.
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

import java.util.Date;

import uno.intersoft.parkplaza.BR;
import uno.intersoft.parkplaza.R;
import uno.intersoft.presentation.binding.BindingAdapters;

/**
 * One day of the arrival date picker: the date, highlighted when it is the chosen one; a tap calls
 * the click listener.
 */
public class ListItemMobileKeyDateBinding extends ViewDataBinding {

    /**
     * Both are null: there are no included layouts or id-only views, so only the root slot is
     * mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final TextView container;
    private Date date;
    private View.OnClickListener clickListener;
    private boolean highlighted;
    /**
     * Bit 0x1 is date, 0x2 is clickListener, 0x4 is highlighted and 0x8 means rebind everything;
     * the constructor's invalidateAll replaces the -1 start value.
     */
    private long mDirtyFlags = -1L;

    public ListItemMobileKeyDateBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private ListItemMobileKeyDateBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        // The root view must itself be the TextView.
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
        if (BR.date == variableId) {
            setDate((Date) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.highlighted == variableId) {
            // A null Boolean here throws NullPointerException when it is unboxed.
            setHighlighted((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setDate(final Date date) {
        this.date = date;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.date);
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

    public void setHighlighted(final boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.highlighted);
        super.requestRebind();
    }

    public Date getDate() {
        return date;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public boolean getHighlighted() {
        return highlighted;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the bits in one locked step keeps a setter that races with this pass
        // from losing its bit; it just causes one more pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Date date = this.date;
        final View.OnClickListener clickListener = this.clickListener;
        final boolean highlighted = this.highlighted;
        // 0x9 pairs the date bit with the rebind-all bit.
        if ((dirtyFlags & 0x9L) != 0) {
            // Shows the weekday abbreviation in the default locale, then the day and month as two
            // digits, each with a trailing dot, so a day-of-month of 7 appears as 07. A null date
            // clears the text.
            TextViewBindingAdapter.setText(this.container, date != null ? DateFormat.format("EEE dd.MM.", date) : null);
        }
        // 0xa is the listener bit 0x2 plus the rebind-all bit.
        if ((dirtyFlags & 0xaL) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        // 0xc is the highlighted bit 0x4 plus the rebind-all bit.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setHighlighted(this.container, highlighted);
        }
    }

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static ListItemMobileKeyDateBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_mobile_key_date, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
