/*
 * Binds three variables onto a progress bar and a title text, and exposes the web view for the
 * screen. Each setter stores its value, sets one dirty bit and requests a rebind. executeBindings
 * takes and clears the bits under the lock and applies only the updates whose mask meets a pending
 * bit. The viewModel bit 0x1 is recorded but no mask tests it, so setting it alone changes no
 * view.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uno.intersoft.parkplaza.BR;
import uno.intersoft.parkplaza.R;
import uno.intersoft.parkplaza.ui.model.NotificationItem;
import uno.intersoft.presentation.base.BaseViewModel;
import uno.intersoft.presentation.binding.BindingAdapters;

/**
 * The notification: its title over the web view the screen writes its text into, with a spinner
 * while loading. The view model is kept for the layout.
 */
public class ContentNotificationDetailsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the web view is found by id, at slot 3. Slots 0 to 2 come from binding tags, which
        // the constructor clears.
        sViewsWithIds.put(R.id.webView, 3);
    }

    public final WebView webView;
    private final NestedScrollView container;
    private final ProgressBar progress;
    private final TextView titleText;
    private BaseViewModel viewModel;
    private boolean loading;
    private NotificationItem item;
    /**
     * Bits: 0x1 for viewModel, 0x2 for loading, 0x4 for item and 0x8 for a full rebind; the value
     * -1 holds until invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ContentNotificationDetailsBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ContentNotificationDetailsBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.webView = (WebView) bindings[3];
        this.container = (NestedScrollView) bindings[0];
        this.progress = (ProgressBar) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.container.setTag(null);
        this.progress.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // The first pass applies the defaults: setVisible gets loading=false and the title is set
        // to null.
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
        // Unknown ids return false. A wrongly typed value throws ClassCastException, and a null
        // loading value throws NullPointerException when it is unboxed.
        if (BR.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
        } else if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        } else if (BR.item == variableId) {
            setItem((NotificationItem) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(final BaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setLoading(final boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    public void setItem(final NotificationItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public BaseViewModel getViewModel() {
        return viewModel;
    }

    public boolean getLoading() {
        return loading;
    }

    public NotificationItem getItem() {
        return item;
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
        // Values are read into locals once so both updates in this pass agree.
        final boolean loading = this.loading;
        final NotificationItem item = this.item;
        if ((dirtyFlags & 0xaL) != 0) {
            // Mask 0xa: runs on a loading change or on a full rebind.
            BindingAdapters.setVisible(this.progress, loading);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Mask 0xc: an item change or a full rebind sets the title to item.getTitle(), or to
            // null when item is null.
            TextViewBindingAdapter.setText(this.titleText, item != null ? item.getTitle() : null);
        }
    }
}
