/*
 * Declares the filter row's variables (a ServiceViewModel, a FilterItem and the name of the
 * currently chosen filter) as protected fields with public getters and abstract setters.
 * ListItemFilterBinding2 fills these fields from its setters and reads them when binding. inflate
 * creates the row from R.layout.list_item_filter with the default binding component.
 */
package uno.intersoft.parkplaza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uno.intersoft.parkplaza.R;
import uno.intersoft.parkplaza.domain.model.FilterItem;
import uno.intersoft.parkplaza.presentation.main.services.ServiceViewModel;

/**
 * Base for one filter of the service list.
 */
public abstract class ListItemFilterBinding extends ViewDataBinding {
    /**
     * Set through the setters below and read by the subclass during its pass.
     */
    protected ServiceViewModel viewModel;
    protected FilterItem item;
    /**
     * Holds the name of the chosen filter, not of this row; it is compared against the item's name
     * to decide the highlight.
     */
    protected String filterName;

    protected ListItemFilterBinding(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(ServiceViewModel viewModel);

    public ServiceViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setItem(FilterItem item);

    public FilterItem getItem() {
        return item;
    }

    public abstract void setFilterName(String filterName);

    public String getFilterName() {
        return filterName;
    }

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static ListItemFilterBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
