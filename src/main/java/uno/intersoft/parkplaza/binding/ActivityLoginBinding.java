/*
 * Data binding class for the login layout: the root FrameLayout, exposed as rootLayout so the
 * activity can reach it, and no variables. Construction maps the single root, clears its tag and
 * requests a first pass; invalidateAll, hasPendingBindings and executeBindings share one dirty
 * flag that only records whether that pass has run.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The login activity layout: the root frame around the login navigation host, whose graph the
 * activity sets.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Neither includes nor id-mapped views, so the root is the only view mapped.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final FrameLayout rootLayout;
    /**
     * All bits set at start keep the binding dirty until invalidateAll sets its single bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(final DataBindingComponent bindingComponent, final View view) {
        // The count 1 gives a one-slot array, the root at index 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        // Removes the tag that let mapBindings find the root.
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
        // No variables exist, so any id returns false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
