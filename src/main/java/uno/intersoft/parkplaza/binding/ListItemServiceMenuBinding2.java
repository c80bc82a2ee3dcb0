/*
 * Wires a service-menu row: three click listeners go onto the row and its two buttons, and the
 * item's title and quantity go into two text views. Each setter stores its value in the base, sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears the bits under the
 * lock and reruns only the matching steps. The constructor finds all five views through their
 * layout tags, hands the two buttons to the base, clears the tags and calls invalidateAll, so the
 * first pass sets every listener and both texts.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import uno.intersoft.parkplaza.BR;
import uno.intersoft.parkplaza.ui.model.ServiceItem;
import uno.intersoft.presentation.base.BaseViewModel;

/**
 * Binds one row of the service menu: the name and quantity of the item, the row listener and the
 * two quantity buttons. The view model is kept for the layout.
 */
public class ListItemServiceMenuBinding2 extends ListItemServiceMenuBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds the five views by their layout tags: root 0, name 1,
        // subtract 2, quantity 3, add 4.
        sViewsWithIds = null;
    }

    private final LinearLayout container;
    private final TextView itemName;
    private final TextView quantity;
    /**
     * Bits: 0x1 viewModel, 0x2 listener, 0x4 add, 0x8 subtract, 0x10 item, 0x20 everything.
     */
    private long mDirtyFlags = -1L;

    public ListItemServiceMenuBinding2(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ListItemServiceMenuBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Slots 2 and 4 go to the base in subtract-then-add order, matching its parameters;
        // swapping them would wire each quantity listener to the other button.
        super(bindingComponent, view, 0
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[4]
            );
        this.container = (LinearLayout) bindings[0];
        this.itemName = (TextView) bindings[1];
        this.quantity = (TextView) bindings[3];
        // Every mapped view has its binding tag cleared once found, and setRootTag then ties this
        // binding to the root.
        this.subtractQuantity.setTag(null);
        this.addQuantity.setTag(null);
        this.container.setTag(null);
        this.itemName.setTag(null);
        this.quantity.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone is enough, because every mask in executeBindings contains it.
            mDirtyFlags = 0x20L;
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
        // A value of the wrong type throws ClassCastException; an unknown id returns false and
        // changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
        } else if (BR.listener == variableId) {
            setListener((View.OnClickListener) variable);
        } else if (BR.addQuantityListener == variableId) {
            setAddQuantityListener((View.OnClickListener) variable);
        } else if (BR.subtractQuantityListener == variableId) {
            setSubtractQuantityListener((View.OnClickListener) variable);
        } else if (BR.item == variableId) {
            setItem((ServiceItem) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(final BaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setListener(final View.OnClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setAddQuantityListener(final View.OnClickListener addQuantityListener) {
        this.addQuantityListener = addQuantityListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.addQuantityListener);
        super.requestRebind();
    }

    @Override
    public void setSubtractQuantityListener(final View.OnClickListener subtractQuantityListener) {
        this.subtractQuantityListener = subtractQuantityListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.subtractQuantityListener);
        super.requestRebind();
    }

    @Override
    public void setItem(final ServiceItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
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
            // Snapshot and clear in one locked step, so a setter that runs during this pass sets
            // its bit again and brings another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final View.OnClickListener listener = this.listener;
        final View.OnClickListener addQuantityListener = this.addQuantityListener;
        final View.OnClickListener subtractQuantityListener = this.subtractQuantityListener;
        final ServiceItem item = this.item;
        // Mask 0x22 is row listener or everything. A null listener removes any earlier one from
        // the row.
        if ((dirtyFlags & 0x22L) != 0) {
            this.container.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.addQuantity.setOnClickListener(addQuantityListener);
        }
        // Mask 0x28 is subtract listener or everything. Example: setSubtractQuantityListener alone
        // gives 0x8; 0x8 & 0x28 is nonzero while 0x22, 0x24 and 0x30 miss, so only this button
        // changes.
        if ((dirtyFlags & 0x28L) != 0) {
            this.subtractQuantity.setOnClickListener(subtractQuantityListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Mask 0x30 is item or everything. Both texts become null for a null item; otherwise a
            // quantity of 3 shows as "3".
            TextViewBindingAdapter.setText(this.itemName, item != null ? item.getTitle() : null);
            TextViewBindingAdapter.setText(this.quantity, item != null ? String.valueOf(item.getQuantity()) : null);
        }
    }
}
