package uno.intersoft.parkplaza.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the welcome activity layout: the root frame around the welcome navigation host.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {

    public final FrameLayout rootLayout;

    protected ActivityWelcomeBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final FrameLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
