/*
 * Binds the app bar layout to five variables: a title shown in two text views, a collapsed flag
 * that drives the bar title's visibility, a collapsible flag that drives the header's main
 * constraint layout, and two click listeners whose buttons are shown or hidden by whether a
 * listener is set. Each setter stores its value, sets its own bit in mDirtyFlags under the
 * binding's lock and asks for a rebind. executeBindings then takes and clears the bits and updates
 * only the views whose bit, or the full-refresh bit 0x20, is set. The views that no expression
 * uses are exposed as public fields for the screen to handle directly.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import uno.intersoft.parkplaza.BR;
import uno.intersoft.parkplaza.R;
import uno.intersoft.presentation.binding.BindingAdapters;

/**
 * Binds the company app bar: its header holds the mobile-key banner, shown while the bar is
 * collapsible; the title moves into the bar once it is collapsed.
 */
public class ToolbarWithMobileIncludedBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag take slots 6 to 8, after the six bound
        // views at slots 0 to 5, so mapBindings fills a 9-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mobile_constraint_layout, 6);
        sViewsWithIds.put(R.id.mobileKeyLabel, 7);
        sViewsWithIds.put(R.id.contentUpgrade, 8);
    }

    public final AppBarLayout appBar;
    public final ConstraintLayout mainConstraint;
    public final MaterialButton navigateUp;
    public final MaterialButton drawerToggle;
    public final ConstraintLayout mobileConstraintLayout;
    public final TextView mobileKeyLabel;
    public final TextView contentUpgrade;
    private final TextView headerTitle;
    private final TextView barTitle;
    private String title;
    private boolean collapsed;
    private boolean collapsible;
    private View.OnClickListener navigateUpListener;
    private View.OnClickListener drawerToggleListener;
    /**
     * Bits: 0x1 title, 0x2 collapsed, 0x4 collapsible, 0x8 navigate-up listener, 0x10
     * drawer-toggle listener, 0x20 full refresh set by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ToolbarWithMobileIncludedBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ToolbarWithMobileIncludedBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.appBar = (AppBarLayout) bindings[0];
        this.mainConstraint = (ConstraintLayout) bindings[1];
        this.navigateUp = (MaterialButton) bindings[3];
        this.drawerToggle = (MaterialButton) bindings[5];
        this.mobileConstraintLayout = (ConstraintLayout) bindings[6];
        this.mobileKeyLabel = (TextView) bindings[7];
        this.contentUpgrade = (TextView) bindings[8];
        this.headerTitle = (TextView) bindings[2];
        this.barTitle = (TextView) bindings[4];
        this.appBar.setTag(null);
        this.mainConstraint.setTag(null);
        this.navigateUp.setTag(null);
        this.drawerToggle.setTag(null);
        this.headerTitle.setTag(null);
        this.barTitle.setTag(null);
        setRootTag(view);
        // Queues a first pass with only the full-refresh bit, so every branch runs on the
        // defaults: a null title, false for both flags and no listeners, which passes false to
        // setVisible for all four views it controls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
        if (BR.title == variableId) {
            // The two Boolean casts are unboxed into the setters' boolean parameters, so a null
            // passed here for collapsed or collapsible throws a NullPointerException.
            setTitle((String) variable);
        } else if (BR.collapsed == variableId) {
            setCollapsed((Boolean) variable);
        } else if (BR.collapsible == variableId) {
            setCollapsible((Boolean) variable);
        } else if (BR.navigateUpListener == variableId) {
            setNavigateUpListener((View.OnClickListener) variable);
        } else if (BR.drawerToggleListener == variableId) {
            setDrawerToggleListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setTitle(final String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public void setCollapsed(final boolean collapsed) {
        this.collapsed = collapsed;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.collapsed);
        super.requestRebind();
    }

    public void setCollapsible(final boolean collapsible) {
        this.collapsible = collapsible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.collapsible);
        super.requestRebind();
    }

    public void setNavigateUpListener(final View.OnClickListener navigateUpListener) {
        this.navigateUpListener = navigateUpListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.navigateUpListener);
        super.requestRebind();
    }

    public void setDrawerToggleListener(final View.OnClickListener drawerToggleListener) {
        this.drawerToggleListener = drawerToggleListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.drawerToggleListener);
        super.requestRebind();
    }

    public String getTitle() {
        return title;
    }

    public boolean getCollapsed() {
        return collapsed;
    }

    public boolean getCollapsible() {
        return collapsible;
    }

    public View.OnClickListener getNavigateUpListener() {
        return navigateUpListener;
    }

    public View.OnClickListener getDrawerToggleListener() {
        return drawerToggleListener;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock. A setter that runs after this sets
            // its bit again, so its value is written on the next pass even if this pass already
            // read it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String title = this.title;
        final boolean collapsed = this.collapsed;
        final boolean collapsible = this.collapsible;
        final View.OnClickListener navigateUpListener = this.navigateUpListener;
        final View.OnClickListener drawerToggleListener = this.drawerToggleListener;
        // Each branch is masked with its own bit plus 0x20. For example, flags 0x3 after setTitle
        // and setCollapsed rewrite both title texts and the bar title's visibility and leave the
        // buttons and the header alone.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.headerTitle, title);
            TextViewBindingAdapter.setText(this.barTitle, title);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            BindingAdapters.setVisible(this.barTitle, collapsed);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            BindingAdapters.setVisible(this.mainConstraint, collapsible);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.navigateUp.setOnClickListener(navigateUpListener);
            // Visibility follows the listener. Setting a null listener both detaches the click
            // handler and passes false to setVisible, and setting any listener passes true.
            BindingAdapters.setVisible(this.navigateUp, navigateUpListener != null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.drawerToggle.setOnClickListener(drawerToggleListener);
            BindingAdapters.setVisible(this.drawerToggle, drawerToggleListener != null);
        }
    }
}
