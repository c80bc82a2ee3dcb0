/*
 * Binds the drawer footer's single button: its text comes from title and its click action from the
 * listener. Unlike the row bindings, this class declares its own variables, setters and getters,
 * with no abstract base. Each setter stores its value, marks a bit in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears the bits under the lock and updates only what changed,
 * and the constructor's invalidateAll makes the first pass set both.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import uno.intersoft.parkplaza.BR;

/**
 * Binds the drawer footer: one button that shows the title and calls the click listener (log in or
 * log out).
 */
public class NavFooterMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, the root and the button are found by their layout tags, in slots 0 and
        // 1.
        sViewsWithIds = null;
    }

    public final MaterialButton navFooterButton;
    private final FrameLayout container;
    private String title;
    private View.OnClickListener clickListener;
    /**
     * Bits: 0x1 title, 0x2 clickListener, 0x4 everything.
     */
    private long mDirtyFlags = -1L;

    public NavFooterMainBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private NavFooterMainBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.navFooterButton = (MaterialButton) bindings[1];
        this.container = (FrameLayout) bindings[0];
        this.navFooterButton.setTag(null);
        this.container.setTag(null);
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
        // A value of the wrong type throws ClassCastException; any other id returns false and
        // changes nothing.
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setTitle(final String title) {
        this.title = title;
        // Locked so the OR cannot interleave with executeBindings reading and clearing the flags;
        // a bit set after that clear brings another pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public void setClickListener(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * Returns the last value set, which the button shows only after the next pass.
     */
    public String getTitle() {
        return title;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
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
        final String title = this.title;
        final View.OnClickListener clickListener = this.clickListener;
        // Mask 0x5 is title or everything. Example: setTitle alone gives 0x1, which matches 0x5
        // but not 0x6, so only the text changes.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.navFooterButton, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 is listener or everything; a null listener removes any earlier one from the
            // button.
            this.navFooterButton.setOnClickListener(clickListener);
        }
    }
}
