/*
 * Holds the binding for the success panel: the continue button, plus the register fragment and a
 * visibility flag that its layout binds. Each is set through an abstract setter and read back from
 * its protected field.
 */
package uno.intersoft.parkplaza.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import uno.intersoft.parkplaza.presentation.login.register.RegisterFragment;

/**
 * Base for the panel shown once registration succeeded.
 */
public abstract class FragmentContentSuccessBinding extends ViewDataBinding {

    public final MaterialButton continueButton;

    /**
     * These fields are protected so the subclass can store what its setter gets. Nothing here
     * writes them, so getFragment returns null and getVisible returns false until then.
     */
    protected RegisterFragment fragment;
    protected boolean visible;

    protected FragmentContentSuccessBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final MaterialButton continueButton) {
        super(bindingComponent, root, localFieldCount);
        this.continueButton = continueButton;
    }

    public abstract void setFragment(RegisterFragment fragment);

    public RegisterFragment getFragment() {
        return fragment;
    }

    public abstract void setVisible(boolean visible);

    public boolean getVisible() {
        return visible;
    }
}
