/*
 * Binds the endpoint set-up layout: a root coordinator holding an included app bar and an included
 * content binding stored as contentProgress. It has no variables, so its single dirty bit means a
 * full rebind. On that rebind it shows the app bar's navigation button and hides its menu before
 * running both children. invalidateAll and hasPendingBindings reach both children as well.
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
 * The endpoint set-up screen: the app bar over its progress panel. It shows the back button of the
 * app bar.
 */
public class FragmentEndpointSetupBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0 includes custom_toolbar into slot 1 and
        // content_endpoint_setup into slot 2. No views are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"custom_toolbar", "content_endpoint_setup"},
            new int[] {1, 2},
            new int[] {R.layout.custom_toolbar, R.layout.content_endpoint_setup});
        sViewsWithIds = null;
    }

    public final AppBarBinding2 appBarLayout;
    public final ContentEndpointSetupBinding contentProgress;
    private final CoordinatorLayout container;
    private long mDirtyFlags = -1L;

    public FragmentEndpointSetupBinding(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings returns three entries in slot order, which the private constructor casts by
        // index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private FragmentEndpointSetupBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.appBarLayout = (AppBarBinding2) bindings[1];
        this.contentProgress = (ContentEndpointSetupBinding) bindings[2];
        // The children are registered before invalidateAll, which calls invalidateAll on each of
        // them.
        setContainedBinding(this.appBarLayout);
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
        // A full rebind of this screen also marks both included layouts dirty.
        appBarLayout.invalidateAll();
        contentProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        // This returns true if either this binding or one of its children still has work pending.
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
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a later invalidateAll keeps its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1 in this class. After the first pass, the app bar options
        // stay as set until invalidateAll is called again.
        if ((dirtyFlags & 0x1L) != 0) {
            // Both options reach the app bar before its own pass below, so it applies them in this
            // same pass.
            this.appBarLayout.setShowNavigation(true);
            this.appBarLayout.setShowMenu(false);
        }
        executeBindingsOn(appBarLayout);
        executeBindingsOn(contentProgress);
    }

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static FragmentEndpointSetupBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Inflates fragment_endpoint_setup with the default binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_endpoint_setup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
