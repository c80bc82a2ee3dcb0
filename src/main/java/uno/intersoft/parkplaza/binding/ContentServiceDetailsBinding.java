/*
 * Shows a service's name in a scrolling panel and exposes the web view for the screen to fill. The
 * three setters store the view model, the item and the secondary flag; each sets its own bit (0x1,
 * 0x2, 0x4) and requests a rebind. invalidateAll sets 0x8. The pass reacts only to the item bit
 * and the all-bit, so changing the view model or the secondary flag schedules a pass that leaves
 * every view as it is.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uno.intersoft.parkplaza.BR;
import uno.intersoft.parkplaza.R;
import uno.intersoft.parkplaza.ui.model.ServiceItem;
import uno.intersoft.presentation.base.BaseViewModel;

/**
 * The service: its name over the web view the screen writes its description into. The view model
 * and the secondary flag are kept for the layout.
 */
public class ContentServiceDetailsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The web view is found by its id at slot 2 rather than by a binding tag. That is why the
        // constructor clears tags only on the container and the name.
        sViewsWithIds.put(R.id.webView, 2);
    }

    public final WebView webView;
    private final NestedScrollView container;
    private final TextView serviceName;
    private BaseViewModel vmv;
    private ServiceItem item;
    private boolean secondary;
    private long mDirtyFlags = -1L;

    public ContentServiceDetailsBinding(final DataBindingComponent bindingComponent, final View view) {
        // Three slots: 0 is the scroll container, 1 the name text and 2 the web view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ContentServiceDetailsBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.webView = (WebView) bindings[2];
        this.container = (NestedScrollView) bindings[0];
        this.serviceName = (TextView) bindings[1];
        this.container.setTag(null);
        this.serviceName.setTag(null);
        setRootTag(view);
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
        if (BR.vmv == variableId) {
            setVmv((BaseViewModel) variable);
        } else if (BR.item == variableId) {
            setItem((ServiceItem) variable);
        } else if (BR.secondary == variableId) {
            // A null Boolean fails at unboxing inside setSecondary. Ids other than these three
            // return false.
            setSecondary((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setVmv(final BaseViewModel vmv) {
        this.vmv = vmv;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vmv);
        super.requestRebind();
    }

    public void setItem(final ServiceItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setSecondary(final boolean secondary) {
        this.secondary = secondary;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.secondary);
        super.requestRebind();
    }

    public BaseViewModel getVmv() {
        return vmv;
    }

    public ServiceItem getItem() {
        return item;
    }

    public boolean getSecondary() {
        return secondary;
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
        final ServiceItem item = this.item;
        // Mask 0xa means the item bit (0x2) or the all-bit (0x8) is set. Example: after only
        // setItem the bits are 0x2 and the name is rewritten; after only setSecondary they are
        // 0x4, and 0x4 & 0xa is 0. A null item sets the name text to null.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.serviceName, item != null ? item.getName() : null);
        }
    }
}
