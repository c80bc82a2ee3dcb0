/*
 * Binds the logout layout's two variables: loading drives the progress bar's visibility and
 * message fills the text view. Each setter stores its value, sets its own dirty bit, notifies
 * listeners and asks for a rebind; setVariable routes generic ids to those setters.
 * executeBindings takes and clears the dirty bits under the lock and updates only the views whose
 * bit, or the invalidate-all bit, is set.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uno.intersoft.parkplaza.BR;
import uno.intersoft.presentation.binding.BindingAdapters;

/**
 * The logout activity layout: a spinner while loading and the message under it.
 */
public class ActivityLogoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout container;
    private final ProgressBar progress;
    private final TextView messageText;
    private Boolean loading;
    private String message;
    private long mDirtyFlags = -1L;

    public ActivityLogoutBinding(final DataBindingComponent bindingComponent, final View view) {
        // Three slots: the root at 0, the progress bar at 1 and the text at 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ActivityLogoutBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.container = (LinearLayout) bindings[0];
        this.progress = (ProgressBar) bindings[1];
        this.messageText = (TextView) bindings[2];
        this.container.setTag(null);
        this.progress.setTag(null);
        this.messageText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means everything is stale; executeBindings treats it as dirty for both
            // views.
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
        // Ids from the BR class choose the setter; an unknown id returns false so the caller knows
        // nothing was set.
        if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        } else if (BR.message == variableId) {
            setMessage((String) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setLoading(final Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // Bit 0x1 belongs to loading.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    public void setMessage(final String message) {
        this.message = message;
        synchronized (this) {
            // Bit 0x2 belongs to message.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    public Boolean getLoading() {
        return loading;
    }

    public String getMessage() {
        return message;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed together under the lock, so a setter running during the
            // pass sets a fresh bit that triggers the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Boolean loading = this.loading;
        final String message = this.message;
        // Mask 0x5 is loading's bit plus the invalidate-all bit. Example: after only setMessage
        // the flags are 0x2, 0x2 & 0x5 is 0, and the progress bar is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null loading counts as false, so the spinner is not shown until loading is set to
            // true.
            BindingAdapters.setVisible(this.progress, Boolean.TRUE.equals(loading));
        }
        // Mask 0x6 is message's bit plus the invalidate-all bit; after invalidateAll, 0x4 & 0x6 is
        // 0x4, so the text is set even if message is still null.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, message);
        }
    }
}
