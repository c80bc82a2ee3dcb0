/*
 * Declares the variables of the reservation date-time row (a click listener, a
 * ServiceReservationItem and a selected flag) as protected fields with public getters and abstract
 * setters. ListItemDateTimeBinding2 stores each value in these fields inside its setters and reads
 * them when it binds the view. inflate builds the row from R.layout.list_item_date_time with the
 * default binding component.
 */
package uno.intersoft.parkplaza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uno.intersoft.parkplaza.R;
import uno.intersoft.parkplaza.domain.model.ServiceReservationItem;

/**
 * Base for one set date of the reservation picker.
 */
public abstract class ListItemDateTimeBinding extends ViewDataBinding {
    /**
     * Set through the setters below and read by the subclass during its pass.
     */
    protected View.OnClickListener clickListener;
    /**
     * The getters return these fields directly, so they reflect whatever the subclass setter last
     * stored, even before the view has been rebound.
     */
    protected ServiceReservationItem item;
    protected boolean isSelected;

    protected ListItemDateTimeBinding(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public abstract void setItem(ServiceReservationItem item);

    public ServiceReservationItem getItem() {
        return item;
    }

    public abstract void setIsSelected(boolean isSelected);

    public boolean getIsSelected() {
        return isSelected;
    }

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static ListItemDateTimeBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_date_time, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
