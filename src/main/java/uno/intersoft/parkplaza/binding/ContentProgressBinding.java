/*
 * Binds the progress panel layout as a subclass of FragmentProgressBinding. It passes the
 * superclass the progress text view and stores the loading flag in the field it inherits. Setting
 * loading marks bit 0x1 and requests a rebind, and the pass then applies that flag to the root
 * frame.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uno.intersoft.parkplaza.BR;
import uno.intersoft.parkplaza.R;
import uno.intersoft.presentation.binding.BindingAdapters;

/**
 * Binds the progress panel: it is shown while loading is set. It is the class the mapper returns
 * for content_progress, so the screens that hold it as a FragmentProgressBinding get it.
 */
public class ContentProgressBinding extends FragmentProgressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The progress text is found by id into slot 1; the root frame is slot 0.
        sViewsWithIds.put(R.id.progressText, 1);
    }

    private final FrameLayout container;
    /**
     * Bit 0x1 marks loading and 0x2 a full refresh; the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ContentProgressBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ContentProgressBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0
            , (TextView) bindings[1]
            );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (BR.loading == variableId) {
            // A null value throws when unboxed; other ids return false.
            setLoading((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setLoading(final boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared under the lock, so a setter running during the pass keeps its bit
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final boolean loading = this.loading;
        // Mask 0x3 covers both bits, so any marked change passes the flag to setVisible for the
        // whole root frame, text included.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisible(this.container, loading);
        }
    }
}
