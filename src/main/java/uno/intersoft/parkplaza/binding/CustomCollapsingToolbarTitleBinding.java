/*
 * Binds a collapsing app bar from five values: a title, a collapsed flag, a back-visible flag and
 * two click listeners. Setters store a value, set a dirty bit, notify observers and request a
 * rebind. executeBindings snapshots and clears those bits under the lock and refreshes only the
 * matching views. The title goes to both text views, and collapsed drives the bar title's
 * visibility. The up button's listener and its visibility are separate: visibility follows
 * backVisible. The drawer toggle's visibility follows whether its listener is non-null.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import uno.intersoft.parkplaza.BR;
import uno.intersoft.presentation.binding.BindingAdapters;

/**
 * Binds the collapsing app bar with a title: the title moves into the bar once the bar is
 * collapsed; the back button shows while backVisible is set.
 */
public class CustomCollapsingToolbarTitleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookups: every view comes from its binding position.
        sViewsWithIds = null;
    }

    public final AppBarLayout appBar;
    public final MaterialButton navigateUp;
    public final MaterialButton drawerToggle;
    private final TextView headerTitle;
    private final TextView barTitle;
    private String title;
    private boolean collapsed;
    private boolean backVisible;
    private View.OnClickListener navigateUpListener;
    private View.OnClickListener drawerToggleListener;
    /**
     * Bits: 0x1 title, 0x2 collapsed, 0x4 backVisible, 0x8 navigateUpListener, 0x10
     * drawerToggleListener, 0x20 full invalidate. -1 marks everything pending until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CustomCollapsingToolbarTitleBinding(final DataBindingComponent bindingComponent, final View view) {
        // Five slots: the app bar at 0, the header title at 1, the up button at 2, the bar title
        // at 3 and the drawer toggle at 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private CustomCollapsingToolbarTitleBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.appBar = (AppBarLayout) bindings[0];
        this.navigateUp = (MaterialButton) bindings[2];
        this.drawerToggle = (MaterialButton) bindings[4];
        this.headerTitle = (TextView) bindings[1];
        this.barTitle = (TextView) bindings[3];
        this.appBar.setTag(null);
        this.navigateUp.setTag(null);
        this.drawerToggle.setTag(null);
        this.headerTitle.setTag(null);
        this.barTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is outside every setter's bit and inside every mask below, so it rebinds all
            // five groups.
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
        // Unknown ids return false. For the two Boolean ids, passing null throws a
        // NullPointerException when it is unboxed.
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.collapsed == variableId) {
            setCollapsed((Boolean) variable);
        } else if (BR.backVisible == variableId) {
            setBackVisible((Boolean) variable);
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

    public void setBackVisible(final boolean backVisible) {
        this.backVisible = backVisible;
        synchronized (this) {
            // backVisible has its own bit, so toggling it only reruns the up button's visibility
            // block, not its listener block.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.backVisible);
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
            // 0x10 here is the drawer listener's bit, not the full-invalidate bit that this class
            // uses in invalidateAll.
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

    public boolean getBackVisible() {
        return backVisible;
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
        // Copying and zeroing under the lock means a setter called during this pass marks the next
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String title = this.title;
        final boolean collapsed = this.collapsed;
        final boolean backVisible = this.backVisible;
        final View.OnClickListener navigateUpListener = this.navigateUpListener;
        final View.OnClickListener drawerToggleListener = this.drawerToggleListener;
        // Example: after setTitle and setCollapsed, the flags are 0x3. 0x3 & 0x21 = 0x1 runs this
        // block, and 0x3 & 0x22 = 0x2 runs the next one.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.headerTitle, title);
            TextViewBindingAdapter.setText(this.barTitle, title);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            BindingAdapters.setVisible(this.barTitle, collapsed);
        }
        // Only the listener is updated here. A null listener leaves the up button's visibility to
        // backVisible, so the button can remain visible with no click handler.
        if ((dirtyFlags & 0x28L) != 0) {
            this.navigateUp.setOnClickListener(navigateUpListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The button's visibility depends on backVisible alone, whatever listener is
            // installed.
            BindingAdapters.setVisible(this.navigateUp, backVisible);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.drawerToggle.setOnClickListener(drawerToggleListener);
            // The drawer toggle is passed as visible only while a listener is set.
            BindingAdapters.setVisible(this.drawerToggle, drawerToggleListener != null);
        }
    }
}
