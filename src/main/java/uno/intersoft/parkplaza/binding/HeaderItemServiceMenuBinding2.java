/*
 * Binds one ServiceItem to the header text view. setItem stores the item, marks it dirty and
 * requests a rebind, and executeBindings later copies the title into the view. A bit field guarded
 * by this binding's lock records what has changed, so setters can run at any time while the view
 * is only written during the binding pass.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uno.intersoft.parkplaza.BR;
import uno.intersoft.parkplaza.ui.model.ServiceItem;

/**
 * Binds the header of the service menu: shows the title of the service.
 */
public class HeaderItemServiceMenuBinding2 extends HeaderItemServiceMenuBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final TextView container;
    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full refresh. The invalidateAll call in
     * the constructor replaces the starting value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public HeaderItemServiceMenuBinding2(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private HeaderItemServiceMenuBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.container = (TextView) bindings[0];
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Any other variable id returns false, so the caller knows this layout does not declare
        // it.
        if (BR.item == variableId) {
            setItem((ServiceItem) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(final ServiceItem item) {
        this.item = item;
        synchronized (this) {
            // OR-ing keeps a pending full refresh: 0x2 | 0x1 gives 0x3, and both bits still
            // trigger the text update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // The flags are copied and cleared under the lock, so a setter running meanwhile sets
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ServiceItem item = this.item;
        // Mask 0x3 covers both item-changed and full refresh. A null item sets the text to null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.container, item != null ? item.getTitle() : null);
        }
    }
}
