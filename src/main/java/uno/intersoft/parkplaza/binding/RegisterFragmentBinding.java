/*
 * Concrete binding for the registration screen, which stacks four included layouts under a
 * CoordinatorLayout root: toolbar, registration form, progress view and success view. mapBindings
 * fills five slots, the root in slot 0 and the includes in slots 1 to 4, and
 * FragmentRegisterBinding receives them as typed fields. With no variables, the single dirty bit
 * 0x10 marks a full rebind, which sets the toolbar to show navigation and hide its menu. Every
 * pass then runs the pending bindings of all four includes, and invalidateAll and
 * hasPendingBindings reach them as well.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public class RegisterFragmentBinding extends FragmentRegisterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot indexes follow the order of the name and layout arrays: toolbar 1, form 2, progress
        // 3 and success 4.
        sIncludes.setIncludes(0, 
            new String[] {"custom_toolbar", "content_register", "content_progress", "content_register_success"},
            new int[] {1, 2, 3, 4},
            new int[] {uno.intersoft.parkplaza.R.layout.custom_toolbar, uno.intersoft.parkplaza.R.layout.content_register,
                uno.intersoft.parkplaza.R.layout.content_progress, uno.intersoft.parkplaza.R.layout.content_register_success});
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    
    public RegisterFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    
    private RegisterFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The arguments are not in slot order, so each one picks its slot explicitly. The progress
        // binding comes from slot 3 ahead of the form from slot 2, and swapping them would fail
        // the casts.
        super(bindingComponent, view, 4
            , (AppBarBinding2) bindings[1]
            , (FragmentProgressBinding) bindings[3]
            , (FragmentContentRegisterBinding) bindings[2]
            , (FragmentContentSuccessBinding) bindings[4]
            , (CoordinatorLayout) bindings[0]
            );
        setContainedBinding(toolbarInclude);
        setContainedBinding(progressInclude);
        setContainedBinding(contentInclude);
        setContainedBinding(successInclude);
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
        // 0x10: full rebind, configure the toolbar once
        if ((dirtyFlags & 0x10L) != 0) {
            this.toolbarInclude.setShowNavigation(true);
                this.toolbarInclude.setShowMenu(false);
        }
        // Runs after the toolbar flags are set, so the toolbar's own pass applies them within this
        // same pass.
        ViewDataBinding.executeBindingsOn(toolbarInclude);
        ViewDataBinding.executeBindingsOn(contentInclude);
        ViewDataBinding.executeBindingsOn(progressInclude);
        ViewDataBinding.executeBindingsOn(successInclude);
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
        if (this.progressInclude.hasPendingBindings()) {
            return true;
        }
        if (this.successInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x10L;
        }
        this.toolbarInclude.invalidateAll();
        this.contentInclude.invalidateAll();
        this.progressInclude.invalidateAll();
        this.successInclude.invalidateAll();
        requestRebind();
    }

}
