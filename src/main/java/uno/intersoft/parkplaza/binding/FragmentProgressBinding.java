package uno.intersoft.parkplaza.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the progress panel that covers a screen while it loads. isLoading() is the getter of
 * the loading flag.
 */
public abstract class FragmentProgressBinding extends ViewDataBinding {

    public final TextView progressText;

    /**
     * Set through the setters below and read by the subclass during its pass.
     */
    protected boolean loading;

    protected FragmentProgressBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final TextView progressText) {
        super(bindingComponent, root, localFieldCount);
        this.progressText = progressText;
    }

    public abstract void setLoading(boolean loading);

    public boolean isLoading() {
        return loading;
    }
}
