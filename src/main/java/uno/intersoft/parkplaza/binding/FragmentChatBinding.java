/*
 * Builds the chat screen from a root coordinator layout holding an included app bar and an
 * included chat content layout. On a full invalidate it sets the app bar's flags: the up button is
 * shown and the menu is not. It then runs both children's bindings in the same pass. The app bar
 * is typed as AppBarBinding2, so any binding of that type that custom_toolbar maps to is accepted.
 * Pending state and invalidation cascade to both children.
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
 * The chat screen: the app bar over the messages and the input. It shows the back button.
 */
public class FragmentChatBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the app bar include at 1 and the chat content include at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"custom_toolbar", "content_chat"},
            new int[] {1, 2},
            new int[] {R.layout.custom_toolbar, R.layout.content_chat});
        sViewsWithIds = null;
    }

    /**
     * Declared as the base type; mapBindings places whichever AppBarBinding2 subclass the
     * custom_toolbar layout maps to.
     */
    public final AppBarBinding2 appBarLayout;
    public final ContentChatBinding contentChat;
    private final CoordinatorLayout container;
    private long mDirtyFlags = -1L;

    public FragmentChatBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private FragmentChatBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.appBarLayout = (AppBarBinding2) bindings[1];
        this.contentChat = (ContentChatBinding) bindings[2];
        setContainedBinding(this.appBarLayout);
        setContainedBinding(this.contentChat);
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
        // Sets every bit in both children as well, so the whole screen is refreshed.
        appBarLayout.invalidateAll();
        contentChat.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if the root bit or either child has unbound changes.
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        if (contentChat.hasPendingBindings()) {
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
        // Only invalidateAll sets 0x1, so the fixed flags are pushed after each full invalidate
        // and skipped on other passes.
        if ((dirtyFlags & 0x1L) != 0) {
            this.appBarLayout.setShowNavigation(true);
            // The flags are set before executeBindingsOn, so the app bar applies them in this same
            // pass rather than waiting for a later one.
            this.appBarLayout.setShowMenu(false);
        }
        executeBindingsOn(appBarLayout);
        // The content is bound last; it does not depend on the app bar flags.
        executeBindingsOn(contentChat);
    }

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static FragmentChatBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Inflates fragment_chat with the default component and returns this binding for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
