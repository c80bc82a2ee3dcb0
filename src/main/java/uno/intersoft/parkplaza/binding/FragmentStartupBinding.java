/*
 * Binds the start-up layout, a coordinator layout whose only bound content is one included
 * progress layout. That included binding is mapped from the view tree, kept in contentProgress and
 * registered as a child, so its rebind requests go through this binding. invalidateAll sets a
 * dirty bit and invalidates the child. Each pass clears the bit and runs the child's pending
 * bindings, since the screen itself sets no values.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uno.intersoft.parkplaza.R;

/**
 * The mobile key start-up screen: its progress panel.
 */
public class FragmentStartupBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: 0 for the root and 1 for the content_startup include placed directly under
        // it, matching the count 2 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"content_startup"},
            new int[] {1},
            new int[] {R.layout.content_startup});
        sViewsWithIds = null;
    }

    public final ContentStartupBinding contentProgress;
    private final CoordinatorLayout container;
    private long mDirtyFlags = -1L;

    public FragmentStartupBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private FragmentStartupBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        // Slot 1 holds the only include, so it must cast to ContentStartupBinding. Adding or
        // reordering includes means changing the static block, this cast and the mapBindings count
        // together.
        this.contentProgress = (ContentStartupBinding) bindings[1];
        setContainedBinding(this.contentProgress);
        this.container = (CoordinatorLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        contentProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding's own bit is set, or else if the progress child still has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentProgress.hasPendingBindings()) {
            return true;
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(contentProgress);
    }

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static FragmentStartupBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_startup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
