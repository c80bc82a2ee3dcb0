/*
 * Data binding class for the main activity layout: the drawer, the navigation view and an included
 * footer with its own binding, stored in fields of MainActivityBinding. Its own dirty flag only
 * records that a first pass is due; each step also forwards to the footer binding, so
 * invalidating, checking for pending work and executing all reach both.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import uno.intersoft.parkplaza.R;

/**
 * Binds the main activity layout; the drawer footer is an include bound by its own binding.
 */
public class ActivityMainBinding extends MainActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots in all: root drawer, navigation view and the footer binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits inside the view at index 1, the navigation view, and its binding is
        // stored at index 2 using the nav_footer_main layout.
        sIncludes.setIncludes(1,
            new String[] {"nav_footer_main"},
            new int[] {2},
            new int[] {R.layout.nav_footer_main});
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public ActivityMainBinding(final DataBindingComponent bindingComponent, final View view) {
        // The count 3 must match the slots above, since the footer binding is read from index 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ActivityMainBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0
            , (DrawerLayout) bindings[0]
            , (NavigationView) bindings[1]
            , (NavFooterMainBinding) bindings[2]
            );
        // Registers the footer as a child binding so it follows this binding's lifecycle owner.
        setContainedBinding(this.navFooterRoot);
        this.drawerLayout.setTag(null);
        this.navigationView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The footer is invalidated too, so a full refresh reaches it.
        navFooterRoot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the footer counts as pending here, so waiting callers also wait for the
        // child.
        if (navFooterRoot.hasPendingBindings()) {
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
        // Runs the footer's pass from within this one.
        executeBindingsOn(navFooterRoot);
    }
}
