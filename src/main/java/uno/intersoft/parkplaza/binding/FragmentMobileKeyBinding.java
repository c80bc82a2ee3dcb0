/*
 * Binds the mobile key layout: a root coordinator holding four included bindings for the app bar,
 * the room key content, the key list and the progress panel. It has no variables, so its one dirty
 * bit stands for a full rebind. On that rebind it shows the app bar's navigation button and hides
 * its menu, then runs all four children in order. invalidateAll and hasPendingBindings reach every
 * child the same way.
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
 * The mobile key screen: the app bar, the room key, the key details panel over it and the progress
 * panel. It shows the back button of the app bar.
 */
public class FragmentMobileKeyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at 0 includes custom_toolbar, content_mobile_key,
        // fragment_mobile_key_list and content_progress into slots 1 to 4, matched by position
        // across the arrays. No views are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"custom_toolbar", "content_mobile_key", "fragment_mobile_key_list", "content_progress"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.custom_toolbar, R.layout.content_mobile_key, R.layout.fragment_mobile_key_list, R.layout.content_progress});
        sViewsWithIds = null;
    }

    public final AppBarBinding2 appBarLayout;
    public final MobileKeyBinding contentRoomKey;
    public final FragmentMobileKeyListBinding listMobileKey;
    public final FragmentProgressBinding progressLayout;
    private final CoordinatorLayout container;
    private long mDirtyFlags = -1L;

    public FragmentMobileKeyBinding(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings returns five entries in slot order, and the private constructor casts each
        // one by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private FragmentMobileKeyBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.appBarLayout = (AppBarBinding2) bindings[1];
        this.contentRoomKey = (MobileKeyBinding) bindings[2];
        this.listMobileKey = (FragmentMobileKeyListBinding) bindings[3];
        this.progressLayout = (FragmentProgressBinding) bindings[4];
        // All four children are registered before invalidateAll at the end of the constructor,
        // because invalidateAll calls into each of them.
        setContainedBinding(this.appBarLayout);
        setContainedBinding(this.contentRoomKey);
        setContainedBinding(this.listMobileKey);
        setContainedBinding(this.progressLayout);
        this.container = (CoordinatorLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag marks the view as owned by this binding.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Marking every child dirty means a full rebind of this screen reaches all four included
        // layouts.
        appBarLayout.invalidateAll();
        contentRoomKey.invalidateAll();
        listMobileKey.invalidateAll();
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks stop at the first pending source: this binding first, then the children in
        // registration order.
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        if (contentRoomKey.hasPendingBindings()) {
            return true;
        }
        if (listMobileKey.hasPendingBindings()) {
            return true;
        }
        if (progressLayout.hasPendingBindings()) {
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
        // Only invalidateAll sets bit 0x1 here. After the first pass, the app bar options are left
        // as set until the next full invalidate.
        if ((dirtyFlags & 0x1L) != 0) {
            // The options are set before the app bar runs its own pass below, so they take effect
            // in this same pass.
            this.appBarLayout.setShowNavigation(true);
            this.appBarLayout.setShowMenu(false);
        }
        // The children run in the same order in which they were registered and invalidated.
        executeBindingsOn(appBarLayout);
        executeBindingsOn(contentRoomKey);
        executeBindingsOn(listMobileKey);
        executeBindingsOn(progressLayout);
    }

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static FragmentMobileKeyBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Inflates fragment_mobile_key with the default binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mobile_key, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
