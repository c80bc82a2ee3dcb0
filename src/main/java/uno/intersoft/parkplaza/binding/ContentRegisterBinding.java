/*
 * Binds the registration form layout as a subclass of FragmentContentRegisterBinding, passing it
 * the fifteen form views found by id. These are six text input layouts, five holding a
 * TextInputEditText and the birth date one a MaskedEditText, plus a checkbox, the agreement text
 * and the register button. Its only variable is viewModel, stored in the inherited field. No view
 * reads that variable, so the rebind pass just clears the dirty mask.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uno.intersoft.parkplaza.BR;
import uno.intersoft.parkplaza.R;
import uno.intersoft.parkplaza.utilities.MaskedEditText;
import uno.intersoft.presentation.base.BaseViewModel;

/**
 * Binds the registration form. It is the class the mapper returns for content_register, so the
 * register screen gets it as its FragmentContentRegisterBinding. The screen wires every view
 * itself; the view model is kept for the layout.
 */
public class ContentRegisterBinding extends FragmentContentRegisterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 15 in the order the superclass constructor takes them. Slot 0 is
        // the root scroll view, which is why 16 is passed to mapBindings.
        sViewsWithIds.put(R.id.tilName, 1);
        sViewsWithIds.put(R.id.etName, 2);
        sViewsWithIds.put(R.id.tilLastName, 3);
        sViewsWithIds.put(R.id.etLastName, 4);
        sViewsWithIds.put(R.id.tilBirthDate, 5);
        sViewsWithIds.put(R.id.etBirthDate, 6);
        sViewsWithIds.put(R.id.tilPhoneNumber, 7);
        sViewsWithIds.put(R.id.etPhoneNumber, 8);
        sViewsWithIds.put(R.id.tilEmail, 9);
        sViewsWithIds.put(R.id.etEmail, 10);
        sViewsWithIds.put(R.id.tilPassword, 11);
        sViewsWithIds.put(R.id.etPassword, 12);
        sViewsWithIds.put(R.id.checkBox, 13);
        sViewsWithIds.put(R.id.licenceAgreement, 14);
        sViewsWithIds.put(R.id.registerButton, 15);
    }

    private final ScrollView container;
    /**
     * Bit 0x1 marks viewModel and 0x2 a full refresh; neither changes any view.
     */
    private long mDirtyFlags = -1L;

    public ContentRegisterBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    private ContentRegisterBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Each cast must match the layout's view type; if the birth date view were a plain
        // TextInputEditText, the cast of slot 6 would throw ClassCastException when the binding is
        // built.
        super(bindingComponent, view, 0
            , (TextInputLayout) bindings[1]
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[3]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[5]
            , (MaskedEditText) bindings[6]
            , (TextInputLayout) bindings[7]
            , (TextInputEditText) bindings[8]
            , (TextInputLayout) bindings[9]
            , (TextInputEditText) bindings[10]
            , (TextInputLayout) bindings[11]
            , (TextInputEditText) bindings[12]
            , (CheckBox) bindings[13]
            , (TextView) bindings[14]
            , (MaterialButton) bindings[15]
            );
        this.container = (ScrollView) bindings[0];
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
        // A model of another type throws ClassCastException, while null is accepted and stored.
        if (BR.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(final BaseViewModel viewModel) {
        // Stores the model, marks bit 0x1 and notifies observers of BR.viewModel. The pass it
        // requests changes no view, so the value matters only to code that reads the stored field.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expression reads the flags, so they are cleared without a snapshot, and
        // hasPendingBindings reports false until the next setter or invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
