/*
 * Drives the registration success panel from two values held in fields of the parent binding.
 * setFragment and setVisible each store a value, set a bit in mDirtyFlags (0x1 for the fragment,
 * 0x2 for visible) and request a rebind. executeBindings then copies and clears the bits under the
 * lock and updates only the views whose inputs changed. invalidateAll sets 0x4, the all-bit, so
 * the first pass applies both values.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import uno.intersoft.parkplaza.BR;
import uno.intersoft.parkplaza.presentation.login.register.RegisterFragment;
import uno.intersoft.presentation.binding.BindingAdapters;

/**
 * Binds the registration success panel: shown while visible is set; its button calls
 * fragment.finishRegistration(). It is the class the mapper returns for content_register_success.
 */
public class ContentRegisterSuccessBinding extends FragmentContentSuccessBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout container;
    private long mDirtyFlags = -1L;

    public ContentRegisterSuccessBinding(final DataBindingComponent bindingComponent, final View view) {
        // Two slots: 0 is the root layout and 1 is the continue button, which goes to the parent
        // constructor. There are no includes and no views found by id, so both statics stay null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ContentRegisterSuccessBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0
            , (MaterialButton) bindings[1]
            );
        this.container = (LinearLayout) bindings[0];
        // Clears the binding tags by which mapBindings found these two views.
        this.continueButton.setTag(null);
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
        // A null or non-Boolean value for visible fails at the cast or the unboxing. Any other id
        // returns false.
        if (BR.fragment == variableId) {
            setFragment((RegisterFragment) variable);
        } else if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFragment(final RegisterFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setVisible(final boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.visible);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final boolean visible = this.visible;
        final RegisterFragment fragment = this.fragment;
        // Mask 0x5 means the fragment bit or the all-bit is set. Example: after only
        // setVisible(true) the bits are 0x2, and 0x2 & 0x5 is 0, so the listener stays; 0x2 & 0x6
        // is 2, so the container is updated. The lambda captures the fragment read in this pass,
        // and a null fragment removes the listener.
        if ((dirtyFlags & 0x5L) != 0) {
            this.continueButton.setOnClickListener(fragment == null ? null : v -> fragment.finishRegistration());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setVisible(this.container, visible);
        }
    }
}
