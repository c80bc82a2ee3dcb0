/*
 * Binds the PDF view layout: a root frame, a content frame found by id, and an included
 * progress-panel layout wrapped in its own ContentProgressMobileKeyBinding. It has no variables of
 * its own. Its invalidate, pending check and rebind pass therefore mostly forward to the included
 * binding.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uno.intersoft.parkplaza.R;

/**
 * The frame the PDF pager is added to, under the progress panel.
 */
public class ContentPdfViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits under the root view (slot 0) and its binding takes slot 1 of a
        // three-slot array, with the content frame in slot 2.
        sIncludes.setIncludes(0,
            new String[] {"content_progress_mobile_key"},
            new int[] {1},
            new int[] {R.layout.content_progress_mobile_key});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentContainer, 2);
    }

    public final ContentProgressMobileKeyBinding contentProgress;
    public final FrameLayout contentContainer;
    private final FrameLayout container;
    private long mDirtyFlags = -1L;

    public ContentPdfViewBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ContentPdfViewBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.contentProgress = (ContentProgressMobileKeyBinding) bindings[1];
        this.contentContainer = (FrameLayout) bindings[2];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.contentProgress);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so a full refresh here redraws the progress panel as well.
        contentProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here even when this binding's own mask is
        // zero.
        if (contentProgress.hasPendingBindings()) {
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
        // Nothing in this layout is bound directly, so the pass only clears the mask and runs the
        // child's pending bindings.
        executeBindingsOn(contentProgress);
    }
}
