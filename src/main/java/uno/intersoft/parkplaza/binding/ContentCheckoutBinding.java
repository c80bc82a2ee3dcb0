/*
 * Holds the order form's thirteen views, which a subclass hands in after locating them, and stores
 * the two bound variables, viewModel and total. The setters are abstract, so each concrete binding
 * decides which dirty bit to mark and which views to update. The getters return the stored fields.
 */
package uno.intersoft.parkplaza.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uno.intersoft.presentation.base.BaseViewModel;

/**
 * Base for the order form: the ordered items, their total, name, phone, room and message fields
 * and the confirm button.
 */
public abstract class ContentCheckoutBinding extends ViewDataBinding {

    public final TextView textView23;
    public final TextView textView24;
    public final RecyclerView checkoutList;
    public final TextView textView22;
    public final TextInputLayout tilName;
    public final TextInputEditText etName;
    public final TextInputLayout tilPhone;
    public final TextInputEditText etPhone;
    public final TextInputLayout tilRoomNumber;
    public final TextInputEditText etRoomNumber;
    public final TextInputLayout tilMessage;
    public final TextInputEditText etMessage;
    public final MaterialButton buttonConfirm;

    /**
     * Set through the setters below and read by the subclass during its pass.
     */
    protected BaseViewModel viewModel;
    protected String total;

    /**
     * localFieldCount goes to ViewDataBinding unchanged; it is the number of observable fields the
     * subclass tracks.
     */
    protected ContentCheckoutBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final TextView textView23
            , final TextView textView24
            , final RecyclerView checkoutList
            , final TextView textView22
            , final TextInputLayout tilName
            , final TextInputEditText etName
            , final TextInputLayout tilPhone
            , final TextInputEditText etPhone
            , final TextInputLayout tilRoomNumber
            , final TextInputEditText etRoomNumber
            , final TextInputLayout tilMessage
            , final TextInputEditText etMessage
            , final MaterialButton buttonConfirm) {
        super(bindingComponent, root, localFieldCount);
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.checkoutList = checkoutList;
        this.textView22 = textView22;
        this.tilName = tilName;
        this.etName = etName;
        this.tilPhone = tilPhone;
        this.etPhone = etPhone;
        this.tilRoomNumber = tilRoomNumber;
        this.etRoomNumber = etRoomNumber;
        this.tilMessage = tilMessage;
        this.etMessage = etMessage;
        this.buttonConfirm = buttonConfirm;
    }

    /**
     * Implementations must store the value in viewModel, since getViewModel reads that field.
     */
    public abstract void setViewModel(BaseViewModel viewModel);

    public BaseViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Implementations must store the value in total, which getTotal returns and which a subclass
     * pass reads.
     */
    public abstract void setTotal(String total);

    public String getTotal() {
        return total;
    }
}
