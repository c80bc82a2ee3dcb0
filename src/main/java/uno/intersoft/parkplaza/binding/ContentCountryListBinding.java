/*
 * Locates the swipe layout at slot 0 and the country list by id at slot 1, and exposes both for
 * the screen. The layout declares no variables, so setVariable rejects every id, and a pass only
 * clears the pending bit that invalidateAll set.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import uno.intersoft.parkplaza.R;

/**
 * The country grid inside its pull-to-refresh layout.
 */
public class ContentCountryListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root swipe layout at slot 0 comes from its binding tag, which the constructor
        // clears.
        sViewsWithIds.put(R.id.countryList, 1);
    }

    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView countryList;
    private long mDirtyFlags = -1L;

    public ContentCountryListBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ContentCountryListBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[0];
        this.countryList = (RecyclerView) bindings[1];
        this.swipeRefreshLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this class uses; hasPendingBindings stays true until the first
            // pass clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Always false, because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; clearing the flags is what makes hasPendingBindings report
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
}
