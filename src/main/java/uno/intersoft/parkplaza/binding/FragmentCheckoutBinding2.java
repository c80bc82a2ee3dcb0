/*
 * Maps the inflated checkout layout into the root coordinator and three included bindings,
 * registers those as children and drives their rebinds. It has no variables of its own, so its one
 * dirty bit stands for a full rebind. During that rebind it turns on the app bar's back button and
 * then runs each child's pending bindings. invalidateAll, hasPendingBindings and executeBindings
 * all reach the three children in the same order.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uno.intersoft.parkplaza.R;

/**
 * Binds the checkout screen. It shows the back button of the app bar.
 */
public class FragmentCheckoutBinding2 extends FragmentCheckoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: index 0 is the root, and its layout includes the three layouts that fill
        // slots 1, 2 and 3, matched by position across these arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"custom_collapsing_toolbar_title", "content_checkout", "content_progress"},
            new int[] {1, 2, 3},
            new int[] {R.layout.custom_collapsing_toolbar_title, R.layout.content_checkout, R.layout.content_progress});
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public FragmentCheckoutBinding2(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings walks the view tree once and returns four entries in the slot order above,
        // which the private constructor casts by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private FragmentCheckoutBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0
            , (CoordinatorLayout) bindings[0]
            , (CustomCollapsingToolbarTitleBinding) bindings[1]
            , (ContentCheckoutBinding) bindings[2]
            , (FragmentProgressBinding) bindings[3]
            );
        // Registering the included bindings as children lets their pending-binding passes and
        // lifecycle follow this binding.
        setContainedBinding(this.appBarLayout);
        setContainedBinding(this.contentCheckout);
        setContainedBinding(this.contentProgress);
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks everything dirty so the first pass sets the back button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        appBarLayout.invalidateAll();
        contentCheckout.invalidateAll();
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
        if (contentCheckout.hasPendingBindings()) {
            return true;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so an invalidateAll that lands after
            // this point keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // This is set before the children run below, so the app bar applies it in this same
            // pass.
            this.appBarLayout.setBackVisible(true);
        }
        executeBindingsOn(appBarLayout);
        executeBindingsOn(contentCheckout);
        executeBindingsOn(contentProgress);
    }
}
