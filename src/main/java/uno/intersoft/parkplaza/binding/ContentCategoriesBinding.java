/*
 * Binds seven variables of the categories screen onto the views found in the inflated layout: the
 * first header description, the toggle button's label and click listener, the error text's click
 * listener and visibility, and the visibility of both lists. Each setter stores its value, sets
 * its own bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears the
 * bits under the object's lock, then updates only the views whose mask meets a pending bit. Bit
 * 0x80, set by invalidateAll, is in every mask, so a full pass refreshes every bound view. The
 * refreshing flag is used only in the error text's visibility, not applied to the swipe layout.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.blogc.android.views.ExpandableTextView;
import com.google.android.material.button.MaterialButton;

import uno.intersoft.parkplaza.BR;
import uno.intersoft.parkplaza.R;
import uno.intersoft.parkplaza.ui.model.CompanyItem;
import uno.intersoft.presentation.binding.BindingAdapters;

/**
 * The categories: the company description (expandable), the category list, the footer slider and
 * the retry text; each part shown by its flag.
 */
public class ContentCategoriesBinding extends ViewDataBinding {

    /**
     * No included layouts and no id lookups, so all six views come from their binding tags in the
     * layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ExpandableTextView expandableDescription;
    public final MaterialButton descriptionToggle;
    public final TextView errorGeneral;
    public final RecyclerView categoriesList;
    public final RecyclerView categoryFooterList;
    private CompanyItem header;
    private boolean descriptionExpanded;
    private View.OnClickListener descriptionToggleListener;
    private View.OnClickListener refreshListener;
    private boolean refreshing;
    private boolean contentVisible;
    private boolean footerVisible;
    /**
     * One bit per variable, from 0x1 for header up to 0x40 for footerVisible, plus 0x80 for a full
     * rebind. It starts at -1 so every bit is set until the constructor's invalidateAll narrows it
     * to 0x80.
     */
    private long mDirtyFlags = -1L;

    public ContentCategoriesBinding(final DataBindingComponent bindingComponent, final View view) {
        // Six slots, one per view; the private constructor reads them by index 0 to 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ContentCategoriesBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[0];
        this.expandableDescription = (ExpandableTextView) bindings[1];
        this.descriptionToggle = (MaterialButton) bindings[2];
        this.errorGeneral = (TextView) bindings[3];
        this.categoriesList = (RecyclerView) bindings[4];
        this.categoryFooterList = (RecyclerView) bindings[5];
        // The binding tags are cleared once the views are captured, and setRootTag ties this
        // binding to the root view.
        this.swipeRefreshLayout.setTag(null);
        this.expandableDescription.setTag(null);
        this.descriptionToggle.setTag(null);
        this.errorGeneral.setTag(null);
        this.categoriesList.setTag(null);
        this.categoryFooterList.setTag(null);
        setRootTag(view);
        // Schedules a first pass that fills every view from the field defaults: null header, false
        // flags and null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the pending bits rather than ORing into them; 0x80 alone is enough
            // because every mask in executeBindings includes it.
            mDirtyFlags = 0x80L;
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
        // Maps a variable id to its typed setter and returns false for ids this layout does not
        // declare. A null value for any Boolean variable throws NullPointerException when it is
        // unboxed.
        if (BR.header == variableId) {
            setHeader((CompanyItem) variable);
        } else if (BR.descriptionExpanded == variableId) {
            setDescriptionExpanded((Boolean) variable);
        } else if (BR.descriptionToggleListener == variableId) {
            setDescriptionToggleListener((View.OnClickListener) variable);
        } else if (BR.refreshListener == variableId) {
            setRefreshListener((View.OnClickListener) variable);
        } else if (BR.refreshing == variableId) {
            setRefreshing((Boolean) variable);
        } else if (BR.contentVisible == variableId) {
            setContentVisible((Boolean) variable);
        } else if (BR.footerVisible == variableId) {
            setFooterVisible((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setHeader(final CompanyItem header) {
        this.header = header;
        synchronized (this) {
            // Every setter keeps this order: store the value, set its bit under the lock, notify
            // property listeners, then request a rebind so executeBindings sees both the value and
            // the bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.header);
        super.requestRebind();
    }

    public void setDescriptionExpanded(final boolean descriptionExpanded) {
        this.descriptionExpanded = descriptionExpanded;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.descriptionExpanded);
        super.requestRebind();
    }

    public void setDescriptionToggleListener(final View.OnClickListener descriptionToggleListener) {
        this.descriptionToggleListener = descriptionToggleListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.descriptionToggleListener);
        super.requestRebind();
    }

    public void setRefreshListener(final View.OnClickListener refreshListener) {
        this.refreshListener = refreshListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }

    public void setRefreshing(final boolean refreshing) {
        this.refreshing = refreshing;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.refreshing);
        super.requestRebind();
    }

    public void setContentVisible(final boolean contentVisible) {
        this.contentVisible = contentVisible;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.contentVisible);
        super.requestRebind();
    }

    public void setFooterVisible(final boolean footerVisible) {
        this.footerVisible = footerVisible;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.footerVisible);
        super.requestRebind();
    }

    public CompanyItem getHeader() {
        return header;
    }

    public boolean getDescriptionExpanded() {
        return descriptionExpanded;
    }

    public View.OnClickListener getDescriptionToggleListener() {
        return descriptionToggleListener;
    }

    public View.OnClickListener getRefreshListener() {
        return refreshListener;
    }

    public boolean getRefreshing() {
        return refreshing;
    }

    public boolean getContentVisible() {
        return contentVisible;
    }

    public boolean getFooterVisible() {
        return footerVisible;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits atomically means a setter that runs during this pass
            // marks a fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once so every view in this pass sees the same values.
        final CompanyItem header = this.header;
        final boolean descriptionExpanded = this.descriptionExpanded;
        final View.OnClickListener descriptionToggleListener = this.descriptionToggleListener;
        final View.OnClickListener refreshListener = this.refreshListener;
        final boolean refreshing = this.refreshing;
        final boolean contentVisible = this.contentVisible;
        final boolean footerVisible = this.footerVisible;
        if ((dirtyFlags & 0x81L) != 0) {
            // Uses the description of the first entry in header.getHeader(). With a null header or
            // an empty list, the text is set to null.
            TextViewBindingAdapter.setText(this.expandableDescription, header != null && !header.getHeader().isEmpty() ? header.getHeader().get(0).getDescription() : null);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // The label is read from resources on each pass: R.string.show_less when expanded,
            // R.string.show_more otherwise.
            TextViewBindingAdapter.setText(this.descriptionToggle, descriptionExpanded ? this.descriptionToggle.getResources().getString(R.string.show_less) : this.descriptionToggle.getResources().getString(R.string.show_more));
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.descriptionToggle.setOnClickListener(descriptionToggleListener);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // Tapping the error text calls refreshListener, which may be null.
            this.errorGeneral.setOnClickListener(refreshListener);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // Mask 0xb0 covers refreshing (0x10) and contentVisible (0x20). For example,
            // refreshing=false with contentVisible=false passes true, while either flag set to
            // true passes false.
            BindingAdapters.setVisible(this.errorGeneral, !refreshing && !contentVisible);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // Mask 0xa0: only a contentVisible change or a full rebind reaches this line.
            BindingAdapters.setVisible(this.categoriesList, contentVisible);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Mask 0xc0: only a footerVisible change or a full rebind reaches this line.
            BindingAdapters.setVisible(this.categoryFooterList, footerVisible);
        }
    }
}
