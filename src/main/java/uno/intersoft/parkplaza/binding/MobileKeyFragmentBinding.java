/*
 * Concrete binding for the mobile key screen. It maps the view tree into an eleven-slot array,
 * with the FitsSystemWindowsExceptTopFrameLayout container in slot 0 and other views located
 * through an id table, then passes the views to MobileKeyBinding. Only the arrival date reaches a
 * view. setArrivalDate marks bit 0x2 and invalidateAll marks bit 0x8. When either bit is set,
 * executeBindings copies the stored date into the title text.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import uno.intersoft.parkplaza.presentation.main.mobile_key.MobileKeyViewModel;
import uno.intersoft.parkplaza.utilities.FitsSystemWindowsExceptTopFrameLayout;

public class MobileKeyFragmentBinding extends MobileKeyBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the array that mapBindings fills; this table
        // supplies slots 2 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(uno.intersoft.parkplaza.R.id.title, 2);
        sViewsWithIds.put(uno.intersoft.parkplaza.R.id.textView11, 3);
        sViewsWithIds.put(uno.intersoft.parkplaza.R.id.wifiIcon, 4);
        sViewsWithIds.put(uno.intersoft.parkplaza.R.id.yourArrivalDateIs, 5);
        sViewsWithIds.put(uno.intersoft.parkplaza.R.id.mobile_key_group, 6);
        sViewsWithIds.put(uno.intersoft.parkplaza.R.id.keyPlaceholder, 7);
        sViewsWithIds.put(uno.intersoft.parkplaza.R.id.mobile_key_list_button, 8);
        sViewsWithIds.put(uno.intersoft.parkplaza.R.id.refresh_button, 9);
        sViewsWithIds.put(uno.intersoft.parkplaza.R.id.button_open_arrival_date_dialog, 10);
    }

    private final FitsSystemWindowsExceptTopFrameLayout container;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;
    
    public MobileKeyFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }
    
    private MobileKeyFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0
            , (FloatingActionButton) bindings[10]
            , (TextView) bindings[1]
            , (AppCompatImageView) bindings[7]
            , (ConstraintLayout) bindings[6]
            , (MaterialButton) bindings[8]
            , (MaterialButton) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[5]
            );
        this.title.setTag(null);
        this.container = (FitsSystemWindowsExceptTopFrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    
    @Override
    public void setArrivalDate(java.lang.String arrivalDate) {
        // The field is written before the bit is set, so a pass that sees 0x2 reads the new value.
        // The lock shares its monitor with executeBindings, which clears the flags.
        this.arrivalDate = arrivalDate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(uno.intersoft.parkplaza.BR.arrivalDate);
        super.requestRebind();
    }
    @Override
    public void setMobileKeyState(MobileKeyViewModel mobileKeyState) {
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Dispatches on variableId. Both known ids return true, and any other id returns false
        // without changing anything.
        if (uno.intersoft.parkplaza.BR.arrivalDate == variableId) {
            setArrivalDate((java.lang.String) variable);
        } else if (uno.intersoft.parkplaza.BR.mobileKeyState == variableId) {
            setMobileKeyState((MobileKeyViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step, so a setter running during the rest
        // of this method sets its bit afresh for another pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String arrivalDate = this.arrivalDate;
        // 0xa is 0x2 | 0x8. Example: setArrivalDate leaves the flags at 0x2, and 0x2 & 0xa is 0x2,
        // so the title is updated. A null date is passed to the adapter as it is.
        if ((dirtyFlags & 0xaL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, arrivalDate);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

}
