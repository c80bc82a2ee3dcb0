/*
 * Binds an app bar that sits over an image slider, from three values: a transparency flag and two
 * click listeners. Each setter records its value, marks a dirty bit, notifies observers and
 * requests a rebind. executeBindings snapshots and clears the bits under the lock. It then picks
 * the bar background from the flag and installs each listener on its button, with the button's
 * visibility following whether the listener is set. The slider is exposed for callers to fill;
 * nothing here binds it.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import uno.intersoft.parkplaza.BR;
import uno.intersoft.parkplaza.R;
import uno.intersoft.presentation.binding.BindingAdapters;
import uno.intersoft.presentation.image_slider.ImageSlider;

/**
 * Binds the collapsing app bar over the image slider: the bar turns transparent while expanded.
 */
public class CustomCollapsingToolbarWithSliderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slider carries no expressions, so it is found by id and placed at index 4.
        sViewsWithIds.put(R.id.imageSlider, 4);
    }

    public final AppBarLayout appBarLayout;
    public final MaterialButton navigateUp;
    public final MaterialButton drawerToggle;
    public final ImageSlider imageSlider;
    /**
     * The bar whose background switches between transparent and the primary color.
     */
    private final LinearLayout bar;
    private boolean transparent;
    private View.OnClickListener toggle;
    private View.OnClickListener navigation;
    /**
     * Bits: 0x1 transparent, 0x2 toggle, 0x4 navigation, 0x8 full invalidate. -1 keeps everything
     * pending until invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CustomCollapsingToolbarWithSliderBinding(final DataBindingComponent bindingComponent, final View view) {
        // Five slots: the app bar at 0, the bar at 1, the up button at 2, the drawer toggle at 3
        // and the slider at 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private CustomCollapsingToolbarWithSliderBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.appBarLayout = (AppBarLayout) bindings[0];
        this.navigateUp = (MaterialButton) bindings[2];
        this.drawerToggle = (MaterialButton) bindings[3];
        this.imageSlider = (ImageSlider) bindings[4];
        this.bar = (LinearLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.navigateUp.setTag(null);
        this.drawerToggle.setTag(null);
        this.bar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 appears in every mask below, so a full invalidate reruns all three blocks.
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
        // Unknown ids return false. Passing null for transparent throws a NullPointerException
        // when it is unboxed.
        if (BR.transparent == variableId) {
            setTransparent((Boolean) variable);
        } else if (BR.toggle == variableId) {
            // toggle belongs to the drawer button and navigation to the up button; the names do
            // not match the view names.
            setToggle((View.OnClickListener) variable);
        } else if (BR.navigation == variableId) {
            setNavigation((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setTransparent(final boolean transparent) {
        this.transparent = transparent;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.transparent);
        super.requestRebind();
    }

    public void setToggle(final View.OnClickListener toggle) {
        this.toggle = toggle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.toggle);
        super.requestRebind();
    }

    public void setNavigation(final View.OnClickListener navigation) {
        this.navigation = navigation;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.navigation);
        super.requestRebind();
    }

    public boolean getTransparent() {
        return transparent;
    }

    public View.OnClickListener getToggle() {
        return toggle;
    }

    public View.OnClickListener getNavigation() {
        return navigation;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the reset happen together so no bit set by a concurrent setter is
            // dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final boolean transparent = this.transparent;
        final View.OnClickListener toggle = this.toggle;
        final View.OnClickListener navigation = this.navigation;
        if ((dirtyFlags & 0x9L) != 0) {
            // true selects the platform transparent color, false the app's primary color. Each
            // change to transparent reruns only this line.
            this.bar.setBackgroundResource(transparent ? android.R.color.transparent : R.color.colorPrimary);
        }
        // 0xc is 0x8 | 0x4: it covers a full invalidate or a new navigation listener.
        if ((dirtyFlags & 0xcL) != 0) {
            this.navigateUp.setOnClickListener(navigation);
            BindingAdapters.setVisible(this.navigateUp, navigation != null);
        }
        // 0xa is 0x8 | 0x2: it covers a full invalidate or a new toggle listener.
        if ((dirtyFlags & 0xaL) != 0) {
            this.drawerToggle.setOnClickListener(toggle);
            BindingAdapters.setVisible(this.drawerToggle, toggle != null);
        }
    }
}
