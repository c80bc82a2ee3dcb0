/*
 * Binds the loading state, the has-companies flag and the country name onto three views: the name
 * text, the company list's visibility and the empty text's visibility. Setters store their value,
 * set one dirty bit and request a rebind. executeBindings clears the bits under the lock and
 * reruns only the updates whose masks meet a pending bit. The empty text depends on two flags at
 * once, so a change to either one recomputes it.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import uno.intersoft.parkplaza.BR;
import uno.intersoft.parkplaza.R;
import uno.intersoft.presentation.binding.BindingAdapters;

/**
 * The company list under the name of its country. The empty text shows once loading ends without
 * companies.
 */
public class ContentCompanyListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the swipe layout is looked up by id, at slot 4. Slots 0 to 3 come from binding
        // tags, which the constructor clears.
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
    }

    public final RecyclerView companyList;
    public final SwipeRefreshLayout swipeRefreshLayout;
    private final LinearLayout container;
    private final TextView countryName;
    private final TextView emptyText;
    private boolean isLoading;
    private boolean hasCompanies;
    private String country;
    /**
     * Bits: 0x1 for isLoading, 0x2 for hasCompanies, 0x4 for country and 0x8 for a full rebind;
     * the value -1 holds until invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ContentCompanyListBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ContentCompanyListBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.companyList = (RecyclerView) bindings[2];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[4];
        this.container = (LinearLayout) bindings[0];
        this.countryName = (TextView) bindings[1];
        this.emptyText = (TextView) bindings[3];
        this.companyList.setTag(null);
        this.container.setTag(null);
        this.countryName.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(view);
        // The first pass applies the defaults: country is null, setVisible gets false for the
        // list, and since both booleans start false it gets true for the empty text.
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
        // Unknown ids return false; a null value for either Boolean variable throws
        // NullPointerException when it is unboxed.
        if (BR.isLoading == variableId) {
            setIsLoading((Boolean) variable);
        } else if (BR.hasCompanies == variableId) {
            setHasCompanies((Boolean) variable);
        } else if (BR.country == variableId) {
            setCountry((String) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setIsLoading(final boolean isLoading) {
        this.isLoading = isLoading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    public void setHasCompanies(final boolean hasCompanies) {
        this.hasCompanies = hasCompanies;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasCompanies);
        super.requestRebind();
    }

    public void setCountry(final String country) {
        this.country = country;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.country);
        super.requestRebind();
    }

    public boolean getIsLoading() {
        return isLoading;
    }

    public boolean getHasCompanies() {
        return hasCompanies;
    }

    public String getCountry() {
        return country;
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
            // Clearing inside the lock means a setter that arrives mid-pass marks a bit for
            // another pass.
            mDirtyFlags = 0;
        }
        final boolean isLoading = this.isLoading;
        final boolean hasCompanies = this.hasCompanies;
        final String country = this.country;
        if ((dirtyFlags & 0xcL) != 0) {
            // Mask 0xc: runs on a country change or on a full rebind.
            TextViewBindingAdapter.setText(this.countryName, country);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Mask 0xa: an isLoading change alone does not touch the list's visibility.
            BindingAdapters.setVisible(this.companyList, hasCompanies);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Mask 0xb covers both flags. isLoading=true passes false whatever hasCompanies is,
            // isLoading=false with hasCompanies=false passes true, and hasCompanies=true always
            // passes false.
            BindingAdapters.setVisible(this.emptyText, !isLoading && !hasCompanies);
        }
    }
}
