/*
 * Binding for the arrival-date dialog: it finds three RecyclerView pickers, two buttons and a text
 * view by id and exposes them as public fields for the dialog code to wire up. No variables are
 * bound, so the dirty flag only tracks the first pass the constructor requests.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import uno.intersoft.parkplaza.R;

/**
 * The arrival date dialog: day, hour and minute pickers, the confirm and skip buttons and the
 * do-not-show text.
 */
public class AlertDialogDateTimePickerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root
        // container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_picker_dialog, 1);
        sViewsWithIds.put(R.id.hour_picker_dialog, 2);
        sViewsWithIds.put(R.id.minute_picker_dialog, 3);
        sViewsWithIds.put(R.id.confirm_arrival_date_button, 4);
        sViewsWithIds.put(R.id.skip_button, 5);
        sViewsWithIds.put(R.id.dont_show_dialog, 6);
    }

    public final RecyclerView datePickerDialog;
    public final RecyclerView hourPickerDialog;
    public final RecyclerView minutePickerDialog;
    public final MaterialButton confirmArrivalDateButton;
    public final MaterialButton skipButton;
    public final TextView dontShowDialog;
    private final LinearLayout container;
    private long mDirtyFlags = -1L;

    public AlertDialogDateTimePickerBinding(final DataBindingComponent bindingComponent, final View view) {
        // The count 7 covers the root at 0 plus the six id-mapped views at 1 to 6, matching the
        // indexes above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private AlertDialogDateTimePickerBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        // Each cast must match the view type at that id in the layout, or construction throws
        // ClassCastException.
        this.datePickerDialog = (RecyclerView) bindings[1];
        this.hourPickerDialog = (RecyclerView) bindings[2];
        this.minutePickerDialog = (RecyclerView) bindings[3];
        this.confirmArrivalDateButton = (MaterialButton) bindings[4];
        this.skipButton = (MaterialButton) bindings[5];
        this.dontShowDialog = (TextView) bindings[6];
        this.container = (LinearLayout) bindings[0];
        // Only the root carries a binding tag to clear; the other views were found through their
        // ids.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since no variable needs its own flag.
            mDirtyFlags = 0x1L;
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
        // No variables exist, so the dialog code works through the public view fields instead.
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound; the pass just clears the flag.
            mDirtyFlags = 0;
        }
    }
}
