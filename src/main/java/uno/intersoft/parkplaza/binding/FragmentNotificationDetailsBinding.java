/*
 * Joins two included layouts, the collapsing toolbar title and the notification content, under a
 * CoordinatorLayout root and passes every binding step down to them; the screen itself has no
 * variables. mapBindings fills a three-slot array in which slot 0 is the root and slots 1 and 2
 * hold the child bindings named in the static include table. setContainedBinding makes each child
 * part of this binding. invalidateAll, hasPendingBindings and executeBindings each act on this
 * binding's own flag first and then on both children in the same order.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uno.intersoft.parkplaza.R;

/**
 * The notification details screen: the collapsing app bar over the notification.
 */
public class FragmentNotificationDetailsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // For root slot 0, the include table pairs each layout name with the slot its binding
        // lands in and with its layout resource; the three arrays must line up entry by entry, and
        // IncludedLayouts(3) must match the slot count given to mapBindings.
        sIncludes.setIncludes(0,
            new String[] {"custom_collapsing_toolbar_title", "content_notification_details"},
            new int[] {1, 2},
            new int[] {R.layout.custom_collapsing_toolbar_title, R.layout.content_notification_details});
        sViewsWithIds = null;
    }

    public final CustomCollapsingToolbarTitleBinding appBarLayout;
    public final ContentNotificationDetailsBinding contentNotificationDetails;
    private final CoordinatorLayout container;
    private long mDirtyFlags = -1L;

    public FragmentNotificationDetailsBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private FragmentNotificationDetailsBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.appBarLayout = (CustomCollapsingToolbarTitleBinding) bindings[1];
        this.contentNotificationDetails = (ContentNotificationDetailsBinding) bindings[2];
        setContainedBinding(this.appBarLayout);
        setContainedBinding(this.contentNotificationDetails);
        this.container = (CoordinatorLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Marking the children dirty here means one rebind of this binding refreshes all three,
        // because executeBindings runs the children right after clearing its own flag.
        appBarLayout.invalidateAll();
        contentNotificationDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are asked too, so the screen still counts as pending while either included
        // layout has work, even after its own flag is cleared.
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        if (contentNotificationDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(appBarLayout);
        executeBindingsOn(contentNotificationDetails);
    }

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static FragmentNotificationDetailsBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
