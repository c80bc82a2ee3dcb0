/*
 * Switches between the service list and its empty-state text using two flags, loading and
 * hasContent. Each setter stores its flag, sets its bit (0x1 for loading, 0x2 for hasContent) and
 * requests a rebind. invalidateAll sets 0x4, so the first pass applies both flags. The pass passes
 * hasContent to the list's visibility and !loading && !hasContent to the empty text's. The list
 * and the swipe-refresh layout are public for the screen to drive.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import uno.intersoft.parkplaza.BR;
import uno.intersoft.parkplaza.R;
import uno.intersoft.presentation.binding.BindingAdapters;

/**
 * The service list: the empty text shows once loading ends without services.
 */
public class ContentServiceListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the swipe-refresh layout is found by id, at slot 3. Slots 0 to 2 are found by
        // binding tags, so they are the ones whose tags the constructor clears.
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
    }

    public final RecyclerView servicesList;
    public final SwipeRefreshLayout swipeRefreshLayout;
    private final LinearLayout container;
    private final TextView emptyText;
    private boolean loading;
    private boolean hasContent;
    private long mDirtyFlags = -1L;

    public ContentServiceListBinding(final DataBindingComponent bindingComponent, final View view) {
        // Four slots: 0 is the container, 1 the list, 2 the empty text and 3 the swipe-refresh
        // layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ContentServiceListBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.servicesList = (RecyclerView) bindings[1];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[3];
        this.container = (LinearLayout) bindings[0];
        this.emptyText = (TextView) bindings[2];
        this.servicesList.setTag(null);
        this.container.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // A null Boolean fails at unboxing. Ids other than loading and hasContent return false.
        if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        } else if (BR.hasContent == variableId) {
            setHasContent((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setLoading(final boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    public void setHasContent(final boolean hasContent) {
        this.hasContent = hasContent;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasContent);
        super.requestRebind();
    }

    public boolean getLoading() {
        return loading;
    }

    public boolean getHasContent() {
        return hasContent;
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
        final boolean loading = this.loading;
        final boolean hasContent = this.hasContent;
        // The list's visibility depends only on hasContent, so mask 0x6 skips this step when only
        // loading changed.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setVisible(this.servicesList, hasContent);
        }
        // Mask 0x7 covers both flags and the all-bit. The empty text gets true only when both
        // flags are false. For example, loading true with hasContent false gives false to both the
        // empty text and the list, and hasContent true gives the empty text false whatever loading
        // is.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setVisible(this.emptyText, !loading && !hasContent);
        }
    }
}
