/*
 * Binds an OrderNotifyInfo to a message row. The item's text goes into one text view, and its
 * date, formatted by DateFormatter.formatTime, goes into another. setItem stores the item, sets a
 * dirty bit under the lock and requests a rebind, and executeBindings then writes both texts
 * together.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uno.intersoft.parkplaza.BR;
import uno.intersoft.parkplaza.R;
import uno.intersoft.presentation.util.DateFormatter;
import uno.intersoft.parkplaza.model.ui.OrderNotifyInfo;

/**
 * One chat message: its text and the time it was sent.
 */
public class ListItemChatMessageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout container;
    private final TextView messageText;
    private final TextView dateText;
    private OrderNotifyInfo item;
    /**
     * Bit 0x1 means the item changed and 0x2 means a full refresh. The invalidateAll call in the
     * constructor sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ListItemChatMessageBinding(final DataBindingComponent bindingComponent, final View view) {
        // There are three slots: 0 is the row root, 1 the message text and 2 the date text.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ListItemChatMessageBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.container = (LinearLayout) bindings[0];
        this.messageText = (TextView) bindings[1];
        this.dateText = (TextView) bindings[2];
        this.container.setTag(null);
        this.messageText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Other ids return false and leave the item unchanged.
        if (BR.item == variableId) {
            setItem((OrderNotifyInfo) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setItem(final OrderNotifyInfo item) {
        this.item = item;
        // OR-ing rather than assigning keeps a pending full refresh: 0x2 | 0x1 is 0x3.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Returns the last item passed to setItem, or null before the first call.
     */
    public OrderNotifyInfo getItem() {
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
            // Reading and clearing in one locked block means a setter that races the pass is
            // picked up by the next pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once into a local, so both texts come from the same item even if
        // setItem runs meanwhile.
        final OrderNotifyInfo item = this.item;
        // Both texts share mask 0x3 because they come from the same item. A null item clears both
        // and skips formatTime, so getDate is only called on a non-null item.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, item != null ? item.getText() : null);
            TextViewBindingAdapter.setText(this.dateText, item != null ? DateFormatter.Companion.formatTime(item.getDate()) : null);
        }
    }

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static ListItemChatMessageBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_chat_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
