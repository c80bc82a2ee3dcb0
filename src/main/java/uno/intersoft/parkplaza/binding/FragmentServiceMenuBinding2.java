/*
 * Binds the service menu layout by mapping its root coordinator layout and the two included
 * layouts into one array and making the included bindings children. invalidateAll sets a single
 * dirty bit, invalidates both children and requests a rebind. The following pass clears the bit,
 * sets the app bar's navigation and menu flags to true, then executes each child's pending
 * bindings.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uno.intersoft.parkplaza.R;

/**
 * Binds the service menu screen. It shows the back and drawer buttons of the app bar.
 */
public class FragmentServiceMenuBinding2 extends FragmentServiceMenuBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and slots 1 and 2 hold the toolbar and menu includes nested directly
        // in it; the size 3 must equal the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"custom_toolbar", "content_service_menu"},
            new int[] {1, 2},
            new int[] {R.layout.custom_toolbar, R.layout.content_service_menu});
        sViewsWithIds = null;
    }

    private final CoordinatorLayout container;
    private long mDirtyFlags = -1L;

    public FragmentServiceMenuBinding2(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private FragmentServiceMenuBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0
            , (AppBarBinding2) bindings[1]
            , (ServicesMenuBinding) bindings[2]
            );
        setContainedBinding(this.appBarLayout);
        setContainedBinding(this.contentServiceMenu);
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
        appBarLayout.invalidateAll();
        contentServiceMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding's own bit is set or either child still has bindings
        // to run; the children are checked only when the own flags are clear.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        if (contentServiceMenu.hasPendingBindings()) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets this bit, so the app bar flags are pushed on the first pass and
        // on every full invalidation, not on passes triggered only by a child's rebind request.
        if ((dirtyFlags & 0x1L) != 0) {
            this.appBarLayout.setShowNavigation(true);
            this.appBarLayout.setShowMenu(true);
        }
        executeBindingsOn(appBarLayout);
        executeBindingsOn(contentServiceMenu);
    }
}
