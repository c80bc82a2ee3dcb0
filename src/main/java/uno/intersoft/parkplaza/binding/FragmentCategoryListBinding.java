/*
 * Builds the category screen from a root coordinator layout holding two included layouts, each
 * with its own binding. The root keeps one dirty bit and binds no variables of its own. Its
 * invalidateAll, hasPendingBindings and executeBindings each pass the call through to both child
 * bindings. Refreshing this binding therefore refreshes the whole screen.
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
 * The category screen: the company app bar over the categories.
 */
public class FragmentCategoryListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0 and the two includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Declares that the root view (index 0) holds the two named layouts, which fill slots 1
        // and 2 with their bindings.
        sIncludes.setIncludes(0,
            new String[] {"toolbar_with_mobile_included", "content_categories"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar_with_mobile_included, R.layout.content_categories});
        sViewsWithIds = null;
    }

    public final ToolbarWithMobileIncludedBinding appBarLayout;
    public final ContentCategoriesBinding contentCategories;
    private final CoordinatorLayout container;
    private long mDirtyFlags = -1L;

    public FragmentCategoryListBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private FragmentCategoryListBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.appBarLayout = (ToolbarWithMobileIncludedBinding) bindings[1];
        this.contentCategories = (ContentCategoriesBinding) bindings[2];
        // Registers each child as contained in this binding, so its rebind requests are handled
        // through this one.
        setContainedBinding(this.appBarLayout);
        setContainedBinding(this.contentCategories);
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
        // Invalidating cascades, so the children also mark all their bits before the shared
        // rebind.
        appBarLayout.invalidateAll();
        contentCategories.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending if either child is, even when the root's own bit is clear.
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        if (contentCategories.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // No variables at this level; values reach the children through their own bindings.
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
        // The children's pending bindings are run from inside this pass, in include order.
        executeBindingsOn(appBarLayout);
        executeBindingsOn(contentCategories);
    }

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static FragmentCategoryListBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // The layout id fixes which binding inflateInternal returns, and the cast to this class
        // relies on it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_category_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
