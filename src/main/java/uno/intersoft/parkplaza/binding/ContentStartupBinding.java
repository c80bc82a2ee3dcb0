/*
 * Ties the start-up progress panel's visibility to one flag. setIsLoading stores the flag, sets
 * bit 0x1 and requests a rebind. invalidateAll sets 0x2, and the pass passes the flag to the
 * container through BindingAdapters.setVisible whenever either bit is set. The progress text is
 * public for the screen to write.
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
 * Binds the start-up progress panel of the mobile key: shown while isLoading is set, with a text
 * the screen fills in.
 */
public class ContentStartupBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The progress text is found by id at slot 1, so only the container, found by its binding
        // tag, has its tag cleared.
        sViewsWithIds.put(R.id.progressBarText, 1);
    }

    public final TextView progressBarText;
    private final FrameLayout container;
    private boolean isLoading;
    private long mDirtyFlags = -1L;

    public ContentStartupBinding(final DataBindingComponent bindingComponent, final View view) {
        // Two slots: 0 is the frame container and 1 the progress text.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ContentStartupBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.progressBarText = (TextView) bindings[1];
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
        if (BR.isLoading == variableId) {
            // A null Boolean fails at unboxing. Ids other than isLoading return false.
            setIsLoading((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setIsLoading(final boolean isLoading) {
        this.isLoading = isLoading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    public boolean getIsLoading() {
        return isLoading;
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
            // The bits are copied and cleared under the lock. A setter running during the pass
            // then sets fresh bits that lead to another pass instead of being lost.
            mDirtyFlags = 0;
        }
        final boolean isLoading = this.isLoading;
        // Mask 0x3 covers the flag bit and the all-bit. The first pass therefore applies the flag
        // even if setIsLoading was never called, passing the field's default of false.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisible(this.container, isLoading);
        }
    }
}
