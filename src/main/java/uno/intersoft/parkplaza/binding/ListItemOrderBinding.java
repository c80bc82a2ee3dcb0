/*
 * Fills one order-list row from four variables: an order, a view model, one item of an order and
 * an expanded flag. Each setter stores its value in the base's field, sets its own bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock, then reruns only the blocks whose mask shares a bit with them. The constructor maps the
 * layout's views into slots, clears the root's tag and calls invalidateAll, so on the first pass
 * every mask matches.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uno.intersoft.parkplaza.BR;
import uno.intersoft.parkplaza.R;
import uno.intersoft.parkplaza.model.ui.OrderDetails;
import uno.intersoft.parkplaza.model.ui.OrderItem;
import uno.intersoft.parkplaza.presentation.main.orders.OrderListViewModel;
import uno.intersoft.presentation.binding.BindingAdapters;

/**
 * Binds one order row: an order of the list (its date, number, services and status; a tap opens
 * it), or one line of an order (how many of which service); its total shows while expanded.
 */
public class ListItemOrderBinding extends OrderItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 are looked up by view id; slot 0 is taken by the root container, which the
        // constructor casts from bindings[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date, 1);
        sViewsWithIds.put(R.id.number, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.total, 5);
        sViewsWithIds.put(R.id.textView4, 6);
    }

    private final LinearLayout container;
    private final TextView textView4;
    /**
     * Bits: 0x1 item, 0x2 viewModel, 0x4 order, 0x8 expanded, 0x10 everything. The -1 start is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ListItemOrderBinding(final DataBindingComponent bindingComponent, final View view) {
        // Seven slots: the root at 0 and the six views of sViewsWithIds at 1 to 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ListItemOrderBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.container = (LinearLayout) bindings[0];
        // Slot 6 also goes to the base as its last view argument; this class keeps its own
        // reference to write the order status into it.
        this.textView4 = (TextView) bindings[6];
        // Clears the tag the mapping step used to find the root; setRootTag then ties this binding
        // to the view.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs: 0x10 alone is enough, because every mask in
            // executeBindings contains it.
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
        if (BR.item == variableId) {
            // A value of the wrong type throws ClassCastException; an id this layout does not use
            // returns false and changes nothing.
            setItem((OrderItem) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((OrderListViewModel) variable);
        } else if (BR.order == variableId) {
            setOrder((OrderDetails) variable);
        } else if (BR.expanded == variableId) {
            setExpanded((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(final OrderItem item) {
        this.item = item;
        synchronized (this) {
            // The lock keeps this OR from interleaving with the read-and-clear in executeBindings;
            // a bit set after that clear brings another pass instead of being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final OrderListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setOrder(final OrderDetails order) {
        this.order = order;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    public void setExpanded(final Boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.expanded);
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
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass marks the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final OrderItem item = this.item;
        final OrderListViewModel viewModel = this.viewModel;
        final OrderDetails order = this.order;
        final Boolean expanded = this.expanded;
        // Mask 0x14 is order or everything. Example: after only setOrder, dirtyFlags is 0x4; 0x4 &
        // 0x14 and 0x4 & 0x16 are nonzero, 0x4 & 0x11 and 0x4 & 0x18 are zero, so only the two
        // order blocks run. With a null order nothing here is written and the views keep their
        // last text.
        if ((dirtyFlags & 0x14L) != 0 && order != null) {
            TextViewBindingAdapter.setText(this.number, String.valueOf(order.getId()));
            TextViewBindingAdapter.setText(this.date, order.getDate());
            TextViewBindingAdapter.setText(this.textView4, String.valueOf(order.getStatus()));
        }
        if ((dirtyFlags & 0x16L) != 0 && viewModel != null && order != null) {
            // Mask 0x16 is view model, order or everything. A null item list gives null text;
            // otherwise the view model builds the summary from the items.
            TextViewBindingAdapter.setText(this.price, order.getItems() != null ? viewModel.buildServiceSummary(order.getItems()) : null);
            // The lambda captures this pass's viewModel and order, so after setOrder this block
            // has to run again for a tap to open the new id.
            this.container.setOnClickListener(v -> viewModel.navigateToOrderDetails(order.getId()));
        }
        // Mask 0x11 is item or everything. This also writes number; when both the order and item
        // blocks run, the item text, written later, is what stays. Example: quantity 2 and name
        // "Wash" give "2xWash".
        if ((dirtyFlags & 0x11L) != 0 && item != null) {
            TextViewBindingAdapter.setText(this.number, item.getQuantity() + "x" + item.getName());
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Mask 0x18 is expanded or everything. Boolean.TRUE.equals treats null like false, so
            // total stays hidden until expanded is set to true.
            BindingAdapters.setVisible(this.total, Boolean.TRUE.equals(expanded));
        }
    }
}
