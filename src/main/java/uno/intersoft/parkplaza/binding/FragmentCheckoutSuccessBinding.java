/*
 * Binds the checkout-success layout, which has only a root LinearLayout and a done button. It
 * defines no variables, so invalidateAll sets its single dirty bit and executeBindings clears it
 * without touching any view. The button is exposed as a public field, and this binding attaches no
 * listener to it.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import uno.intersoft.parkplaza.R;

/**
 * The screen shown once an order went through: a text and the button that leaves it.
 */
public class FragmentCheckoutSuccessBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the done button is found by its id, into slot 1, and the root takes slot 0. That
        // gives the two entries passed to mapBindings below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.doneButton, 1);
    }

    public final MaterialButton doneButton;
    private final LinearLayout container;
    private long mDirtyFlags = -1L;

    public FragmentCheckoutSuccessBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private FragmentCheckoutSuccessBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.doneButton = (MaterialButton) bindings[1];
        this.container = (LinearLayout) bindings[0];
        // Clears the tag by which mapBindings found the root. setRootTag then marks the view as
        // belonging to this binding.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here; the pass only clears the flag so that hasPendingBindings returns
        // false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static FragmentCheckoutSuccessBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Inflates fragment_checkout_success with the default binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_checkout_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
