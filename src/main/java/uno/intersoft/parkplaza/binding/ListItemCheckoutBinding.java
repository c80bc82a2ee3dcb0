/*
 * Holds the name and quantity text views of a checkout row in public fields, so other code can
 * fill them directly. The layout binds no variables, so the binding pass only clears its pending
 * flag.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uno.intersoft.parkplaza.R;

/**
 * One ordered item of the checkout: its name and quantity, which the list fills in.
 */
public class ListItemCheckoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two text views are found by id and put at slots 1 and 2 of the array that
        // mapBindings fills. Slot 0 is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemName, 1);
        sViewsWithIds.put(R.id.itemQuantity, 2);
    }

    public final TextView itemName;
    public final TextView itemQuantity;
    private final LinearLayout container;
    /**
     * Only bit 0x1, the full-refresh flag, is ever set.
     */
    private long mDirtyFlags = -1L;

    public ListItemCheckoutBinding(final DataBindingComponent bindingComponent, final View view) {
        // The array size of 3 must cover the highest slot, 2, which is used for itemQuantity.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ListItemCheckoutBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.itemName = (TextView) bindings[1];
        this.itemQuantity = (TextView) bindings[2];
        this.container = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, because the two text views are reached by id.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Every variable id is refused, since nothing here is data-bound.
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to update. Clearing the flags makes hasPendingBindings return false
        // until invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static ListItemCheckoutBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_checkout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
