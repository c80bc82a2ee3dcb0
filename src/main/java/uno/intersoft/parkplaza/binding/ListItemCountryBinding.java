/*
 * Holds the view model, country and card width for a country card and inflates list_item_country.
 * The abstract setters leave storing and rebinding to a subclass, and the getters return the
 * protected fields that the subclass fills.
 */
package uno.intersoft.parkplaza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uno.intersoft.parkplaza.R;
import uno.intersoft.parkplaza.presentation.main.countrylist.CountryListViewModel;
import uno.intersoft.parkplaza.ui.model.Country;

/**
 * Base for one country card of the country list.
 */
public abstract class ListItemCountryBinding extends ViewDataBinding {
    /**
     * Set through the setters below and read by the subclass during its pass.
     */
    protected CountryListViewModel viewModel;
    protected Country country;
    /**
     * This is an int, so it reads 0 until setCardWidth is called.
     */
    protected int cardWidth;

    /**
     * localFieldCount is passed straight to ViewDataBinding.
     */
    protected ListItemCountryBinding(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(CountryListViewModel viewModel);

    public CountryListViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setCountry(Country country);

    public Country getCountry() {
        return country;
    }

    public abstract void setCardWidth(int cardWidth);

    public int getCardWidth() {
        return cardWidth;
    }

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static ListItemCountryBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // The caller receives this abstract type. The concrete class is chosen when the layout is
        // bound.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_country, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
