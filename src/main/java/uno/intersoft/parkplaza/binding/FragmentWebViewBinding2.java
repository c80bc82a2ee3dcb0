/*
 * Binds the web page layout by mapping the root coordinator layout and its two included layouts,
 * the toolbar and the web view content, into one array. The included bindings are registered as
 * children. invalidateAll sets a dirty bit and invalidates both children. The next pass clears the
 * bit, sets the app bar's navigation flag to true and its menu flag to false, then runs each
 * child's pending bindings.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uno.intersoft.parkplaza.R;

/**
 * Binds the web page screen. It shows the back button of the app bar.
 */
public class FragmentWebViewBinding2 extends FragmentWebViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Root in slot 0, toolbar include in slot 1 and web view content in slot 2, matching the
        // count 3 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"custom_toolbar", "content_web_view"},
            new int[] {1, 2},
            new int[] {R.layout.custom_toolbar, R.layout.content_web_view});
        sViewsWithIds = null;
    }

    private final CoordinatorLayout container;
    private long mDirtyFlags = -1L;

    public FragmentWebViewBinding2(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private FragmentWebViewBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0
            , (AppBarBinding2) bindings[1]
            , (ContentWebViewBinding) bindings[2]
            );
        setContainedBinding(this.appBarLayout);
        setContainedBinding(this.contentWebView);
        this.container = (CoordinatorLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(view);
        // Last step, after both children are assigned, since invalidateAll calls into each of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        appBarLayout.invalidateAll();
        contentWebView.invalidateAll();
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
        if (contentWebView.hasPendingBindings()) {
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
        // Flags are read and cleared together under the lock, so an invalidation arriving mid-pass
        // is kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.appBarLayout.setShowNavigation(true);
            // Unlike the list and menu screens, which pass true here, this screen turns the menu
            // flag off while keeping navigation on.
            this.appBarLayout.setShowMenu(false);
        }
        executeBindingsOn(appBarLayout);
        executeBindingsOn(contentWebView);
    }
}
