/*
 * Binds one notification row. A NotificationItem supplies the title, image URL and date, and a
 * NotificationsViewModel receives clicks on the row's container. mapBindings fills four slots,
 * with the container in slot 0, without an id table. The dirty bits are 0x1 for the item, 0x2 for
 * the presenter and 0x4 for a full rebind. Clicks go through a callback with source id 1 into
 * onClick, which reads the fields as they are at click time.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import uno.intersoft.parkplaza.ui.model.NotificationItem;
import uno.intersoft.parkplaza.presentation.main.notifications.NotificationsViewModel;

public class NotificationItemBinding extends ListItemNotificationsBinding implements uno.intersoft.parkplaza.generated.callback.OnClickListener.Listener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ConstraintLayout container;

    private long mDirtyFlags = -1L;
    /**
     * Created once in the constructor and attached to the container only on a full rebind, so
     * later item changes reuse the same listener.
     */
    private final View.OnClickListener clickListener;
    
    public NotificationItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    
    private NotificationItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0
            , (TextView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.title.setTag(null);
        this.image.setTag(null);
        this.date.setTag(null);
        setRootTag(view);
        // listeners
        clickListener = new uno.intersoft.parkplaza.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public void setItem(NotificationItem item) {
        // Bit 0x1 falls inside the 0x5 mask, so the next pass rereads the title, image URL and
        // date but does not reattach the click listener.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(uno.intersoft.parkplaza.BR.item);
        super.requestRebind();
    }
    @Override
    public void setPresenter(NotificationsViewModel presenter) {
        // Bit 0x2 lies outside both masks in executeBindings, so a new presenter changes no view.
        // onClick reads this field when a click happens, so the new presenter still takes effect.
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(uno.intersoft.parkplaza.BR.presenter);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Both fields are copied to locals once, so the null checks and the call use the same
        // references. navigateToDetails runs only when both a presenter and an item are set;
        // otherwise the click is dropped.
        NotificationsViewModel presenter = this.presenter;
        boolean presenterJavaLangObjectNull = false;
        NotificationItem item = this.item;
        boolean itemJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        itemJavaLangObjectNull = (item) != (null);
        if (presenterJavaLangObjectNull) {
            if (itemJavaLangObjectNull) {




                presenter.navigateToDetails(item.getId());
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (uno.intersoft.parkplaza.BR.item == variableId) {
            setItem((NotificationItem) variable);
        } else if (uno.intersoft.parkplaza.BR.presenter == variableId) {
            setPresenter((NotificationsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // With a null item the three locals stay null, and those nulls go to the text and image
        // adapters.
        NotificationItem item = this.item;
        boolean itemJavaLangObjectNull = false;
        String itemDate = null;
        String itemImageUrl = null;
        String itemTitle = null;



        // 0x5: item changed or full rebind
        if ((dirtyFlags & 0x5L) != 0) {
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                itemDate = item.getDate();
                itemImageUrl = item.getImageUrl();
                itemTitle = item.getTitle();
            }
        }

        // Example: the constructor's invalidateAll leaves 0x4, so the first pass attaches the
        // listener, and since 0x4 & 0x5 is nonzero it also fills the row. A later setItem gives
        // 0x1, which refills the row only.
        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
                uno.intersoft.presentation.binding.BindingAdapters.loadImage(this.image, itemImageUrl);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, itemDate);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
