/*
 * Holds the binding for one entry in the time picker. It has no view fields, only a click
 * listener, the timeUnit value and whether the entry is the selected one. Each is given by an
 * abstract setter and read back from its protected field.
 */
package uno.intersoft.parkplaza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uno.intersoft.parkplaza.R;

/**
 * Base for one hour or minute of the reservation time picker.
 */
public abstract class ListItemTimeBinding extends ViewDataBinding {
    /**
     * Nothing here writes these fields, so until a subclass does, the listener is null, timeUnit
     * is 0 and isSelected is false.
     */
    protected View.OnClickListener clickListener;
    protected int timeUnit;
    protected boolean isSelected;

    protected ListItemTimeBinding(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public abstract void setTimeUnit(int timeUnit);

    public int getTimeUnit() {
        return timeUnit;
    }

    public abstract void setIsSelected(boolean isSelected);

    public boolean getIsSelected() {
        return isSelected;
    }

    public static ListItemTimeBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_time, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
