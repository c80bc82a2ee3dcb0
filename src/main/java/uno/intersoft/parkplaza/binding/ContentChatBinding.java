/*
 * Binds a single variable, empty, to the visibility of the empty-state text. The swipe layout,
 * list, input field and send button are only exposed for the screen to drive. setEmpty stores the
 * flag, marks bit 0x1 and requests a rebind, and executeBindings reapplies the visibility when
 * that bit or the full-rebind bit 0x2 is pending.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import uno.intersoft.parkplaza.BR;
import uno.intersoft.parkplaza.R;
import uno.intersoft.presentation.binding.BindingAdapters;

/**
 * The messages, the empty text (while empty is set) and the message input with its send button.
 */
public class ContentChatBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four views are found by id at slots 2 to 5. Slots 0 and 1, the root container and the
        // empty text, come from their binding tags, which is why only those two tags are cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.chatList, 3);
        sViewsWithIds.put(R.id.chatInput, 4);
        sViewsWithIds.put(R.id.sendButton, 5);
    }

    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView chatList;
    public final TextInputEditText chatInput;
    public final MaterialButton sendButton;
    private final LinearLayout container;
    private final TextView emptyText;
    private boolean empty;
    /**
     * Bit 0x1 marks empty as changed and 0x2 marks a full rebind; the value -1 holds until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ContentChatBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ContentChatBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        this.chatList = (RecyclerView) bindings[3];
        this.chatInput = (TextInputEditText) bindings[4];
        this.sendButton = (MaterialButton) bindings[5];
        this.container = (LinearLayout) bindings[0];
        this.emptyText = (TextView) bindings[1];
        this.container.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(view);
        // Forces a first pass so the empty text gets its visibility from the default empty=false.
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
        // Only BR.empty is accepted; a null value throws NullPointerException when it is unboxed.
        if (BR.empty == variableId) {
            setEmpty((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setEmpty(final boolean empty) {
        this.empty = empty;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.empty);
        super.requestRebind();
    }

    public boolean getEmpty() {
        return empty;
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
            // Clearing under the lock leaves a setEmpty that arrives during the pass to mark a bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        final boolean empty = this.empty;
        if ((dirtyFlags & 0x3L) != 0) {
            // Mask 0x3: runs on a change of empty or on a full rebind.
            BindingAdapters.setVisible(this.emptyText, empty);
        }
    }
}
