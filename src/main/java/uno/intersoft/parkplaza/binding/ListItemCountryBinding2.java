/*
 * Binds a Country, a CountryListViewModel and a card width onto a card with a name text view. Each
 * setter stores its value into the base class field, sets its own dirty bit and requests a rebind.
 * executeBindings then updates only the views tied to changed bits. The name view's click listener
 * is the callback1 object, which is set once on a full refresh. onClick reads the current view
 * model and country at the moment of the tap, so changing either does not require the listener to
 * be rebound.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import uno.intersoft.parkplaza.BR;
import uno.intersoft.parkplaza.generated.callback.OnClickListener;
import uno.intersoft.parkplaza.presentation.main.countrylist.CountryListViewModel;
import uno.intersoft.parkplaza.ui.model.Country;
import uno.intersoft.presentation.binding.BindingAdapters;

/**
 * Binds one country card: the country name under a placeholder picture, at least cardWidth dp
 * wide. A tap on the card hands the country to the view model.
 */
public class ListItemCountryBinding2 extends ListItemCountryBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final MaterialCardView container;
    private final TextView countryName;
    private final View.OnClickListener callback1;
    /**
     * Bits are 0x1 for the view model, 0x2 for the country, 0x4 for the card width and 0x8 for a
     * full refresh set by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ListItemCountryBinding2(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ListItemCountryBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.container = (MaterialCardView) bindings[0];
        this.countryName = (TextView) bindings[1];
        this.container.setTag(null);
        this.countryName.setTag(null);
        setRootTag(view);
        // Created after the views are mapped and before invalidateAll, with this binding as its
        // listener and source id 1. The first pass attaches it.
        callback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((CountryListViewModel) variable);
        } else if (BR.country == variableId) {
            setCountry((Country) variable);
        } else if (BR.cardWidth == variableId) {
            // The Integer is unboxed into the int setter, so passing null here throws a
            // NullPointerException.
            setCardWidth((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(final CountryListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 appears in no mask below, because no view reads the view model; only onClick
            // does.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setCountry(final Country country) {
        this.country = country;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.country);
        super.requestRebind();
    }

    @Override
    public void setCardWidth(final int cardWidth) {
        this.cardWidth = cardWidth;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cardWidth);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Country country = this.country;
        final int cardWidth = this.cardWidth;
        // Mask 0xa means country or full refresh. A null country clears the name.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.countryName, country != null ? country.getName() : null);
        }
        // Mask 0xc means card width or full refresh. The width is applied to the name view, and
        // before any setCardWidth call it is 0.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setMinWidth(this.countryName, cardWidth);
        }
        // Only the full-refresh bit attaches the listener, because callback1 never changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.countryName.setOnClickListener(callback1);
        }
    }

    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {
        final CountryListViewModel viewModel = this.viewModel;
        final Country country = this.country;
        // A tap before both the view model and the country are set does nothing. sourceId and the
        // clicked view are not used.
        if (viewModel != null && country != null) {
            viewModel.onCountryClicked(country);
        }
    }
}
