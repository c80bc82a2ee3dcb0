/*
 * Binds the predefined-date reservation layout by mapping its root coordinator layout and two
 * included layouts, a collapsing toolbar and the form content. Both included bindings are
 * registered as children. invalidateAll sets a dirty bit, invalidates the children and asks for a
 * rebind. Each pass clears the bit and runs the children's pending bindings. Nothing on this
 * screen reads the bit, so it only keeps hasPendingBindings true until the next pass.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uno.intersoft.parkplaza.R;

/**
 * Binds the reservation screen of a service with set dates.
 */
public class FragmentServiceReservationPredefinedBinding2 extends FragmentServiceReservationPredefinedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the toolbar and content includes under it take slots 1 and 2, and
        // the size 3 matches the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"custom_collapsing_toolbar", "content_service_reservation_predefined"},
            new int[] {1, 2},
            new int[] {R.layout.custom_collapsing_toolbar, R.layout.content_service_reservation_predefined});
        sViewsWithIds = null;
    }

    private final CoordinatorLayout container;
    private long mDirtyFlags = -1L;

    public FragmentServiceReservationPredefinedBinding2(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private FragmentServiceReservationPredefinedBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0
            , (CustomCollapsingToolbarBinding) bindings[1]
            , (ContentServiceReservationPredefinedBinding) bindings[2]
            );
        setContainedBinding(this.appBarLayout);
        setContainedBinding(this.contentServiceReservationPredefined);
        this.container = (CoordinatorLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(view);
        // Called last so both children are assigned before invalidateAll touches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        appBarLayout.invalidateAll();
        contentServiceReservationPredefined.invalidateAll();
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
        if (contentServiceReservationPredefined.hasPendingBindings()) {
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
        // No flag is tested because this screen sets no values on its children, so the flags are
        // simply cleared before the children run.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(appBarLayout);
        executeBindingsOn(contentServiceReservationPredefined);
    }
}
