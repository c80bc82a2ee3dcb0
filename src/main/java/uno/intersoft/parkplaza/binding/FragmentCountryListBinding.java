/*
 * Binds the country list layout: a root coordinator holding an included app bar and an included
 * country-list content binding. It defines no variables, so a pass only clears its own flag and
 * then runs each child's pending bindings. invalidateAll and hasPendingBindings likewise reach
 * both children. Unlike the endpoint and mobile-key screens, it sets no app bar options during its
 * pass.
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
 * Country list screen: the app bar over the country grid. The screen sets the app bar's buttons
 * itself.
 */
public class FragmentCountryListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0 includes custom_toolbar into slot 1 and content_country_list
        // into slot 2. No views are looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"custom_toolbar", "content_country_list"},
            new int[] {1, 2},
            new int[] {R.layout.custom_toolbar, R.layout.content_country_list});
        sViewsWithIds = null;
    }

    public final AppBarBinding2 appBarLayout;
    public final ContentCountryListBinding contentCountries;
    private final CoordinatorLayout container;
    private long mDirtyFlags = -1L;

    public FragmentCountryListBinding(final DataBindingComponent bindingComponent, final View view) {
        // The count 3 must match the slots declared above so the casts by index in the private
        // constructor line up.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private FragmentCountryListBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.appBarLayout = (AppBarBinding2) bindings[1];
        this.contentCountries = (ContentCountryListBinding) bindings[2];
        // The children are assigned and registered before invalidateAll runs at the end, because
        // invalidateAll calls into both of them.
        setContainedBinding(this.appBarLayout);
        setContainedBinding(this.contentCountries);
        this.container = (CoordinatorLayout) bindings[0];
        // Clears the mapping tag on the root before setRootTag marks the view as owned by this
        // binding.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Marking the children dirty as well means a full rebind of this screen also reaches the
        // included layouts.
        appBarLayout.invalidateAll();
        contentCountries.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks stop at the first child that has work pending.
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        if (contentCountries.hasPendingBindings()) {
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
        // The children run in the same order in which they were registered.
        executeBindingsOn(appBarLayout);
        executeBindingsOn(contentCountries);
    }

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static FragmentCountryListBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Inflates fragment_country_list with the default binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_country_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
