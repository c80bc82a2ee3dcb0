/*
 * Binds the drawer header's greeting text. setGreeting stores the value in the inherited field,
 * sets a dirty bit and asks for a rebind. executeBindings later copies the value into the text
 * view. The dirty bits live in one long that the setters and the binding pass share, guarded by
 * locking on the binding; bit 0x1 is the greeting and 0x2 a full refresh.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uno.intersoft.parkplaza.BR;

/**
 * Binds the drawer header: shows the greeting.
 */
public class NavHeaderMainBinding extends NavHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout container;
    private final TextView greetingText;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the
     * full-refresh bit 0x2.
     */
    private long mDirtyFlags = -1L;

    public NavHeaderMainBinding(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings collects the layout's 2 bound views into an array, the container at slot 0
        // and the text at slot 1, which the private constructor unpacks.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private NavHeaderMainBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.container = (LinearLayout) bindings[0];
        this.greetingText = (TextView) bindings[1];
        this.container.setTag(null);
        this.greetingText.setTag(null);
        setRootTag(view);
        // Queues a first pass, so the text view receives the current greeting even if it was never
        // set (null then).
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
        // Any variable id other than greeting returns false and leaves the dirty bits untouched.
        if (BR.greeting == variableId) {
            setGreeting((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setGreeting(final String greeting) {
        this.greeting = greeting;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.greeting);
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
            // The flags are read and cleared under the lock, so a setter that runs during this
            // pass sets its bit afresh for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String greeting = this.greeting;
        // Mask 0x3 takes either a new greeting (0x1) or a full refresh (0x2); after only
        // invalidateAll the flags are 0x2 and the text is still written.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.greetingText, greeting);
        }
    }
}
