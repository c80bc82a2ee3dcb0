/*
 * Concrete binding for the company list screen. It maps the inflated view tree into a three-slot
 * array: the CoordinatorLayout in slot 0, the toolbar include in slot 1 and the content include in
 * slot 2. It hands these to CompanyListBinding. A single dirty bit, 0x4, marks a full rebind, and
 * executeBindings consumes it to switch on the toolbar's navigation and menu. Every pass then runs
 * the pending bindings of both includes, and invalidateAll and hasPendingBindings reach the
 * includes too.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public class CompanyListFragmentBinding extends CompanyListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0 is the layout that holds the includes. The names, slot indexes and layout ids are
        // matched by position, so reordering one array without the others puts the wrong binding
        // in a slot.
        sIncludes.setIncludes(0, 
            new String[] {"custom_toolbar", "content_company_list"},
            new int[] {1, 2},
            new int[] {uno.intersoft.parkplaza.R.layout.custom_toolbar, uno.intersoft.parkplaza.R.layout.content_company_list});
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    
    public CompanyListFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    
    private CompanyListFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 2
            , (AppBarBinding2) bindings[1]
            , (ContentCompanyListBinding) bindings[2]
            , (CoordinatorLayout) bindings[0]
            );
        // Both includes are registered as children of this binding before invalidateAll runs, and
        // invalidateAll then invalidates each of them.
        setContainedBinding(toolbarInclude);
        setContainedBinding(contentInclude);
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x4, so 0x4 & 0x4 is nonzero and the toolbar
        // gets both navigation and menu set to true. Nothing else in this class sets that bit.
        if ((dirtyFlags & 0x4L) != 0) {
            this.toolbarInclude.setShowNavigation(true);
                this.toolbarInclude.setShowMenu(true);
        }
        ViewDataBinding.executeBindingsOn(toolbarInclude);
        ViewDataBinding.executeBindingsOn(contentInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (this.contentInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x4L;
        }
        this.toolbarInclude.invalidateAll();
        this.contentInclude.invalidateAll();
        requestRebind();
    }

}
