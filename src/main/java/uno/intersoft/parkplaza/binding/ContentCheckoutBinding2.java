/*
 * Concrete form binding that locates fourteen views, passes thirteen of them to the base class and
 * keeps the scroll container as its root. setViewModel and setTotal store into the base fields,
 * mark bits 0x1 and 0x2, and request a rebind. executeBindings then writes total into textView23.
 * Only a total change or a full rebind touches a view: the viewModel bit is recorded but no mask
 * tests it.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uno.intersoft.parkplaza.BR;
import uno.intersoft.parkplaza.R;
import uno.intersoft.presentation.base.BaseViewModel;

/**
 * Binds the order form: shows the total. The screen wires the fields and the button; the view
 * model is kept for the layout.
 */
public class ContentCheckoutBinding2 extends ContentCheckoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Twelve views come from their ids at slots 2 to 13. Slot 0, the container, and slot 1,
        // textView23, come from binding tags, so only those two tags are cleared in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView24, 2);
        sViewsWithIds.put(R.id.checkoutList, 3);
        sViewsWithIds.put(R.id.textView22, 4);
        sViewsWithIds.put(R.id.tilName, 5);
        sViewsWithIds.put(R.id.etName, 6);
        sViewsWithIds.put(R.id.tilPhone, 7);
        sViewsWithIds.put(R.id.etPhone, 8);
        sViewsWithIds.put(R.id.tilRoomNumber, 9);
        sViewsWithIds.put(R.id.etRoomNumber, 10);
        sViewsWithIds.put(R.id.tilMessage, 11);
        sViewsWithIds.put(R.id.etMessage, 12);
        sViewsWithIds.put(R.id.buttonConfirm, 13);
    }

    private final NestedScrollView container;
    /**
     * Bits: 0x1 for viewModel, 0x2 for total and 0x4 for a full rebind; the value -1 holds until
     * invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public ContentCheckoutBinding2(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private ContentCheckoutBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The slot order must match the base constructor's parameter order, since each view is
        // cast from a fixed index.
        super(bindingComponent, view, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[4]
            , (TextInputLayout) bindings[5]
            , (TextInputEditText) bindings[6]
            , (TextInputLayout) bindings[7]
            , (TextInputEditText) bindings[8]
            , (TextInputLayout) bindings[9]
            , (TextInputEditText) bindings[10]
            , (TextInputLayout) bindings[11]
            , (TextInputEditText) bindings[12]
            , (MaterialButton) bindings[13]
            );
        this.container = (NestedScrollView) bindings[0];
        this.textView23.setTag(null);
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone makes the next pass rewrite the total text, because its mask 0x6 includes
            // that bit.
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
        // Unknown ids return false; the casts throw ClassCastException if a value of another type
        // is passed.
        if (BR.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
        } else if (BR.total == variableId) {
            setTotal((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(final BaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setTotal(final String total) {
        this.total = total;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.total);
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
            // Taking and clearing under the lock means a setTotal that arrives during the pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String total = this.total;
        // Mask 0x6: setTotal marks 0x2, and 0x2 & 0x6 is non-zero, so the text updates.
        // setViewModel marks 0x1, and 0x1 & 0x6 is 0, so this is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.textView23, total);
        }
    }
}
