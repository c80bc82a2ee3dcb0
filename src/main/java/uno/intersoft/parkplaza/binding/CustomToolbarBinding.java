/*
 * Binds a plain app bar through the AppBarBinding2 contract. The two buttons and the four bound
 * values live in that superclass, and this class overrides its setters. Each setter stores a
 * value, raises a dirty bit, notifies observers and requests a rebind. executeBindings snapshots
 * and clears the bits, then updates only the affected button properties. Visibility comes from the
 * showNavigation and showMenu flags, not from whether a listener is set. A listener can therefore
 * be installed on a hidden button, or a button can be visible with none.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import uno.intersoft.parkplaza.BR;
import uno.intersoft.presentation.binding.BindingAdapters;

/**
 * Binds the plain app bar. It is the class the mapper returns for custom_toolbar, so the screens
 * that hold it as an AppBarBinding2 get it.
 */
public class CustomToolbarBinding extends AppBarBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookups: the three views come from their binding positions.
        sViewsWithIds = null;
    }

    private final AppBarLayout container;
    /**
     * Bits: 0x1 showNavigation, 0x2 showMenu, 0x4 navigateUpListener, 0x8 drawerToggleListener,
     * 0x10 full invalidate. -1 marks everything pending until invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CustomToolbarBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private CustomToolbarBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The up button (index 1) and the drawer toggle (index 2) are handed to the AppBarBinding2
        // constructor. The setTag calls below reach them through the inherited navigateUp and
        // drawerToggle fields.
        super(bindingComponent, view, 0
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[2]
            );
        this.container = (AppBarLayout) bindings[0];
        this.navigateUp.setTag(null);
        this.drawerToggle.setTag(null);
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask below, so one full invalidate rebinds both listeners and both
            // visibilities.
            mDirtyFlags = 0x10L;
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
        // Returns false for ids this layout does not declare. Passing null for either Boolean flag
        // throws a NullPointerException when it is unboxed.
        if (BR.showNavigation == variableId) {
            setShowNavigation((Boolean) variable);
        } else if (BR.showMenu == variableId) {
            setShowMenu((Boolean) variable);
        } else if (BR.navigateUpListener == variableId) {
            setNavigateUpListener((View.OnClickListener) variable);
        } else if (BR.drawerToggleListener == variableId) {
            setDrawerToggleListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setShowNavigation(final boolean showNavigation) {
        // The value goes into the inherited field, which executeBindings reads back.
        this.showNavigation = showNavigation;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showNavigation);
        super.requestRebind();
    }

    @Override
    public void setShowMenu(final boolean showMenu) {
        this.showMenu = showMenu;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showMenu);
        super.requestRebind();
    }

    @Override
    public void setNavigateUpListener(final View.OnClickListener navigateUpListener) {
        this.navigateUpListener = navigateUpListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.navigateUpListener);
        super.requestRebind();
    }

    @Override
    public void setDrawerToggleListener(final View.OnClickListener drawerToggleListener) {
        this.drawerToggleListener = drawerToggleListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.drawerToggleListener);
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
        final boolean showNavigation = this.showNavigation;
        final boolean showMenu = this.showMenu;
        final View.OnClickListener navigateUpListener = this.navigateUpListener;
        final View.OnClickListener drawerToggleListener = this.drawerToggleListener;
        // A new up-button listener only reruns this block; the button's visibility stays as
        // showNavigation last set it.
        if ((dirtyFlags & 0x14L) != 0) {
            this.navigateUp.setOnClickListener(navigateUpListener);
        }
        // Example: after setShowNavigation(true) alone, the flags are 0x1. 0x1 & 0x11 is non-zero,
        // so only this visibility block runs.
        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdapters.setVisible(this.navigateUp, showNavigation);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.drawerToggle.setOnClickListener(drawerToggleListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The menu button's visibility follows showMenu only.
            BindingAdapters.setVisible(this.drawerToggle, showMenu);
        }
    }
}
