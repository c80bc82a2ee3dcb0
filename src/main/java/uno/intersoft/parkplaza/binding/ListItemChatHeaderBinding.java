/*
 * Binds a ChatDateHeader to the date text inside a frame. setItem stores the header, marks it
 * dirty and asks for a rebind, and executeBindings formats the header's date with
 * DateFormatter.formatDay into the text view. Changes are tracked in a bit field guarded by this
 * binding's lock.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uno.intersoft.parkplaza.BR;
import uno.intersoft.parkplaza.R;
import uno.intersoft.presentation.util.DateFormatter;
import uno.intersoft.parkplaza.domain.model.ChatDateHeader;

/**
 * One day header of the chat: the date of the messages under it.
 */
public class ListItemChatHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final FrameLayout container;
    private final TextView dateText;
    private ChatDateHeader item;
    /**
     * Bit 0x1 means the item changed and 0x2 means a full refresh. The invalidateAll call in the
     * constructor sets the field to 0x2, so the first pass always writes the text.
     */
    private long mDirtyFlags = -1L;

    public ListItemChatHeaderBinding(final DataBindingComponent bindingComponent, final View view) {
        // There are two slots: 0 is the frame root and 1 is the date text.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ListItemChatHeaderBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.container = (FrameLayout) bindings[0];
        this.dateText = (TextView) bindings[1];
        this.container.setTag(null);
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
        // Only the item id is accepted; any other id returns false.
        if (BR.item == variableId) {
            setItem((ChatDateHeader) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setItem(final ChatDateHeader item) {
        this.item = item;
        // OR-ing keeps any pending bits, so a full refresh that has not run yet still happens.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Returns the last header given to setItem, or null before the first call.
     */
    public ChatDateHeader getItem() {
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
            // The flags are copied and zeroed under the lock. A setItem during the pass sets 0x1
            // again and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ChatDateHeader item = this.item;
        // Flags of 0x1 or 0x2 both match mask 0x3. A null item clears the text, and formatDay is
        // not called.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, item != null ? DateFormatter.Companion.formatDay(item.getDate()) : null);
        }
    }

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static ListItemChatHeaderBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_chat_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
