/*
 * Holds direct references to the six views of the key details panel, found once at construction,
 * so the screen sets texts and click handling itself; the binding declares no layout variables and
 * binds nothing. The public constructor lets ViewDataBinding.mapBindings walk the view and fill a
 * six-slot array, where slot 0 is the root and slots 1 to 5 are the ids in the static table. The
 * private constructor then casts each slot to its field. The dirty flag only records that the
 * single initial pass is still due.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import uno.intersoft.parkplaza.R;

/**
 * The key details panel: card number, start and expiry dates, activation and the button that
 * closes the panel. The screen fills it in and shows it.
 */
public class FragmentMobileKeyListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the casts in the private constructor and stay below the
        // count 6 given to mapBindings; a new view with an id needs the next free slot and a
        // larger count.
        sViewsWithIds.put(R.id.cardNumber, 1);
        sViewsWithIds.put(R.id.startDate, 2);
        sViewsWithIds.put(R.id.expirationDate, 3);
        sViewsWithIds.put(R.id.activated, 4);
        sViewsWithIds.put(R.id.returnButton, 5);
    }

    public final LinearLayout keyDetails;
    public final TextView cardNumber;
    public final TextView startDate;
    public final TextView expirationDate;
    public final TextView activated;
    public final MaterialButton returnButton;
    private long mDirtyFlags = -1L;

    public FragmentMobileKeyListBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private FragmentMobileKeyListBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.keyDetails = (LinearLayout) bindings[0];
        this.cardNumber = (TextView) bindings[1];
        this.startDate = (TextView) bindings[2];
        this.expirationDate = (TextView) bindings[3];
        this.activated = (TextView) bindings[4];
        this.returnButton = (MaterialButton) bindings[5];
        // Clears the root's tag before setRootTag ties the view to this binding.
        this.keyDetails.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction until the first executeBindings clears the flag; only
            // invalidateAll sets it again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
