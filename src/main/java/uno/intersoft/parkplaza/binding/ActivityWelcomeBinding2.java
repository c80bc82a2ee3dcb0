/*
 * Data binding class for the welcome layout, which holds only the root FrameLayout passed up to
 * ActivityWelcomeBinding as rootLayout. Construction maps the root, clears its tag and marks the
 * binding dirty so one pass is requested; with no variables that pass just clears the flag.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the welcome activity layout. Nothing in it is bound; it keeps the root frame.
 */
public class ActivityWelcomeBinding2 extends ActivityWelcomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes or id-mapped views, so only the tagged root is mapped.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * All bits set until invalidateAll narrows the flag to a single bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityWelcomeBinding2(final DataBindingComponent bindingComponent, final View view) {
        // The count 1 gives a one-slot array with the root at index 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private ActivityWelcomeBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0
            , (FrameLayout) bindings[0]
            );
        // Clears the tag mapBindings used, after the base class stored the frame.
        this.rootLayout.setTag(null);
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
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Marks the binding clean; there is nothing else to bind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
