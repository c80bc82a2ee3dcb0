/*
 * Binds the service details screen by joining two included layouts, the collapsing toolbar with
 * the image slider and the service content, under a CoordinatorLayout root. It has no variables
 * and sets nothing on either child itself. Its own dirty flag only marks that a pass is due, and
 * every pass clears that flag and runs the two children's bindings in turn. invalidateAll and
 * hasPendingBindings reach the children in the same way, so the screen stays pending while any
 * part has work.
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
 * The service details screen: the app bar with the image slider over the service.
 */
public class FragmentServiceDetailsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Each include name, slot and layout resource must line up by index. Slots 1 and 2 are the
        // children cast in the private constructor, and the size 3 matches the count given to
        // mapBindings.
        sIncludes.setIncludes(0,
            new String[] {"custom_collapsing_toolbar_with_slider", "content_service_details"},
            new int[] {1, 2},
            new int[] {R.layout.custom_collapsing_toolbar_with_slider, R.layout.content_service_details});
        sViewsWithIds = null;
    }

    public final CustomCollapsingToolbarWithSliderBinding appBarLayout;
    public final ContentServiceDetailsBinding contentServiceDetails;
    private final CoordinatorLayout container;
    private long mDirtyFlags = -1L;

    public FragmentServiceDetailsBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private FragmentServiceDetailsBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.appBarLayout = (CustomCollapsingToolbarWithSliderBinding) bindings[1];
        this.contentServiceDetails = (ContentServiceDetailsBinding) bindings[2];
        // A rebind requested by a contained child is forwarded to this binding, which is why
        // executeBindings must run the children explicitly.
        setContainedBinding(this.appBarLayout);
        setContainedBinding(this.contentServiceDetails);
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
        contentServiceDetails.invalidateAll();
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
        if (contentServiceDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Returns false for every id: the layout declares no variables, so setVariable never
        // stores anything.
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing of its own is bound, so clearing the flag is all this pass does before the
            // children run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(appBarLayout);
        executeBindingsOn(contentServiceDetails);
    }

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static FragmentServiceDetailsBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_service_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
