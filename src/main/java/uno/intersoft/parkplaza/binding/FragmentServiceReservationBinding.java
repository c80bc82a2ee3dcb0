/*
 * Binds the reservation layout, a coordinator layout holding a collapsing-title app bar and the
 * reservation content. Both are included layouts, mapped from the view tree and kept in public
 * final fields. A single dirty bit set by invalidateAll makes the next pass turn on the app bar's
 * back flag. Every pass then runs both children's pending bindings. There are no variables or
 * observed fields, so invalidation is the only trigger.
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
 * The reservation screen: the collapsing app bar over the reservation form. It shows the back
 * button of the app bar.
 */
public class FragmentServiceReservationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Both includes sit directly under slot 0, the root, and take slots 1 and 2 in the order
        // of their names; the size 3 matches the count given to mapBindings.
        sIncludes.setIncludes(0,
            new String[] {"custom_collapsing_toolbar_title", "content_service_reservation"},
            new int[] {1, 2},
            new int[] {R.layout.custom_collapsing_toolbar_title, R.layout.content_service_reservation});
        sViewsWithIds = null;
    }

    public final CustomCollapsingToolbarTitleBinding appBarLayout;
    public final ContentServiceReservationBinding contentServiceReservation;
    private final CoordinatorLayout container;
    private long mDirtyFlags = -1L;

    public FragmentServiceReservationBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private FragmentServiceReservationBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        // The casts follow the slot order set in the static block: 1 is the collapsing-title
        // toolbar, 2 the reservation content. Reordering the includes without changing these casts
        // fails with ClassCastException.
        this.appBarLayout = (CustomCollapsingToolbarTitleBinding) bindings[1];
        this.contentServiceReservation = (ContentServiceReservationBinding) bindings[2];
        setContainedBinding(this.appBarLayout);
        setContainedBinding(this.contentServiceReservation);
        this.container = (CoordinatorLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(view);
        // Runs after both fields are assigned, because invalidateAll calls into each child and
        // would meet null before that.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        appBarLayout.invalidateAll();
        contentServiceReservation.invalidateAll();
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
        if (contentServiceReservation.hasPendingBindings()) {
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Only setBackVisible is called on this app bar, a
            // CustomCollapsingToolbarTitleBinding, rather than the navigation and menu setters of
            // the AppBarBinding2 used elsewhere.
            this.appBarLayout.setBackVisible(true);
        }
        // The flag is set before the children run, so the value set just above is in place when
        // the app bar's pending bindings execute.
        executeBindingsOn(appBarLayout);
        executeBindingsOn(contentServiceReservation);
    }

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static FragmentServiceReservationBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_service_reservation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
