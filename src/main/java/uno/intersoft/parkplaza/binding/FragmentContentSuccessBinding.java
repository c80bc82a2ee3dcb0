package uno.intersoft.parkplaza.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;

/**
 * Base for the panel shown once registration succeeded.
 */
public abstract class FragmentContentSuccessBinding extends ViewDataBinding {

    public final MaterialButton continueButton;

    /**
     * Set through the setters below and read by the subclass during its pass.
     */
    protected Fragment fragment;
    protected boolean visible;

    protected FragmentContentSuccessBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final MaterialButton continueButton) {
        super(bindingComponent, root, localFieldCount);
        this.continueButton = continueButton;
    }

    public abstract void setFragment(Fragment fragment);

    public Fragment getFragment() {
        return fragment;
    }

    public abstract void setVisible(boolean visible);

    public boolean getVisible() {
        return visible;
    }
}
