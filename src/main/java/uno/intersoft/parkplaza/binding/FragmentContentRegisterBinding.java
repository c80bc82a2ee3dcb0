/*
 * Holds the views of the registration form: six TextInputLayouts, five TextInputEditTexts plus a
 * MaskedEditText for the birth date, a check box, the licence text and the register button. A
 * subclass hands the views to the constructor and implements setViewModel. This base keeps the
 * views as final fields and gives the stored view model back through the getter.
 */
package uno.intersoft.parkplaza.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uno.intersoft.parkplaza.utilities.MaskedEditText;
import uno.intersoft.presentation.base.BaseViewModel;

/**
 * Base for the registration form: name, last name, birth date, phone, e-mail and password fields,
 * the licence text with its check box and the register button.
 */
public abstract class FragmentContentRegisterBinding extends ViewDataBinding {

    public final TextInputLayout tilName;
    public final TextInputEditText etName;
    public final TextInputLayout tilLastName;
    public final TextInputEditText etLastName;
    public final TextInputLayout tilBirthDate;
    public final MaskedEditText etBirthDate;
    public final TextInputLayout tilPhoneNumber;
    public final TextInputEditText etPhoneNumber;
    public final TextInputLayout tilEmail;
    public final TextInputEditText etEmail;
    public final TextInputLayout tilPassword;
    public final TextInputEditText etPassword;
    public final CheckBox checkBox;
    public final TextView licenceAgreement;
    public final MaterialButton registerButton;

    /**
     * Set through the setters below and read by the subclass during its pass.
     */
    protected BaseViewModel viewModel;

    /**
     * This only assigns the views. A view passed as null stays null in its field, since nothing
     * here checks for it.
     */
    protected FragmentContentRegisterBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final TextInputLayout tilName
            , final TextInputEditText etName
            , final TextInputLayout tilLastName
            , final TextInputEditText etLastName
            , final TextInputLayout tilBirthDate
            , final MaskedEditText etBirthDate
            , final TextInputLayout tilPhoneNumber
            , final TextInputEditText etPhoneNumber
            , final TextInputLayout tilEmail
            , final TextInputEditText etEmail
            , final TextInputLayout tilPassword
            , final TextInputEditText etPassword
            , final CheckBox checkBox
            , final TextView licenceAgreement
            , final MaterialButton registerButton) {
        // localFieldCount is handed on unchanged to size the base's tracking of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.tilName = tilName;
        this.etName = etName;
        this.tilLastName = tilLastName;
        this.etLastName = etLastName;
        this.tilBirthDate = tilBirthDate;
        this.etBirthDate = etBirthDate;
        this.tilPhoneNumber = tilPhoneNumber;
        this.etPhoneNumber = etPhoneNumber;
        this.tilEmail = tilEmail;
        this.etEmail = etEmail;
        this.tilPassword = tilPassword;
        this.etPassword = etPassword;
        this.checkBox = checkBox;
        this.licenceAgreement = licenceAgreement;
        this.registerButton = registerButton;
    }

    /**
     * How the value is stored and rebound is left to the subclass, because this base declares no
     * such logic.
     */
    public abstract void setViewModel(BaseViewModel viewModel);

    /**
     * Returns null until a view model has been stored in the protected field.
     */
    public BaseViewModel getViewModel() {
        return viewModel;
    }
}
