/*
 * Concrete order details binding: it passes the app bar binding, the content binding and the chat
 * alert image up to the base class, and it keeps the chat button itself so it can wire that button
 * to the view model. Three dirty bits drive each pass: 0x1 for a new view model, 0x2 for new order
 * details and 0x4 for invalidateAll. Each setter stores its value, sets its bit, notifies
 * observers of the binding and requests a rebind. executeBindings then configures the app bar on
 * 0x4 and rebuilds the chat listener on 0x1 or 0x2 before it runs the children.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uno.intersoft.parkplaza.BR;
import uno.intersoft.parkplaza.R;
import uno.intersoft.parkplaza.model.ui.OrderDetails;
import uno.intersoft.parkplaza.presentation.main.order_details.OrderDetailsViewModel;

/**
 * Binds the order details screen. It shows the back and drawer buttons of the app bar; its chat
 * button opens the chat about the order shown.
 */
public class FragmentOrderDetailsBinding2 extends FragmentOrderDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"custom_toolbar", "content_order_details"},
            new int[] {1, 2},
            new int[] {R.layout.custom_toolbar, R.layout.content_order_details});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are plain views with ids rather than includes; the size 5 covers root slot
        // 0, the include slots 1 and 2 and these two.
        sViewsWithIds.put(R.id.chatMessageAlert, 3);
        sViewsWithIds.put(R.id.chatButton, 4);
    }

    private final CoordinatorLayout container;
    private final View chatButton;
    private long mDirtyFlags = -1L;

    public FragmentOrderDetailsBinding2(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private FragmentOrderDetailsBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0
            , (AppBarBinding2) bindings[1]
            , (ContentOrderDetailsBinding) bindings[2]
            , (ImageView) bindings[3]
            );
        setContainedBinding(this.appBarLayout);
        setContainedBinding(this.contentOrderDetails);
        this.container = (CoordinatorLayout) bindings[0];
        this.chatButton = (View) bindings[4];
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll sets only 0x4 and not the variable bits, so the chat listener is built
            // only once at least one setter has run.
            mDirtyFlags = 0x4L;
        }
        appBarLayout.invalidateAll();
        contentOrderDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        if (contentOrderDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Returns true only for the two variable ids this layout declares; any other id is
        // reported as not handled.
        if (BR.viewModel == variableId) {
            setViewModel((OrderDetailsViewModel) variable);
        } else if (BR.orderDetails == variableId) {
            setOrderDetails((OrderDetails) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(final OrderDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setOrderDetails(final OrderDetails orderDetails) {
        this.orderDetails = orderDetails;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.orderDetails);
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
        if ((dirtyFlags & 0x4L) != 0) {
            this.appBarLayout.setShowNavigation(true);
            this.appBarLayout.setShowMenu(true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            final OrderDetailsViewModel viewModel = this.viewModel;
            final OrderDetails orderDetails = this.orderDetails;
            // Trace: if setViewModel runs before the first pass, the flags are 0x5, so the app bar
            // is set and, with orderDetails still null, the listener is null and a tap does
            // nothing; a later setOrderDetails sets 0x2, and the next pass installs a listener.
            // The lambda uses the locals read at the start of this block, so a tap opens the chat
            // for the order as of the last pass, not one set since then.
            this.chatButton.setOnClickListener(viewModel == null || orderDetails == null ? null
                    : v -> viewModel.openChat(orderDetails));
        }
        executeBindingsOn(appBarLayout);
        executeBindingsOn(contentOrderDetails);
    }
}
