/*
 * Binds a CategoryItem and a CategoryListViewModel onto one text view. The category name becomes
 * its text, and a tap calls the view model with that category. Setters store the value, set a
 * dirty bit and request a rebind. executeBindings reads the flags under the lock and updates only
 * what depends on changed inputs. The click lambda captures the values read at bind time, so it is
 * rebuilt whenever either input changes.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uno.intersoft.parkplaza.BR;
import uno.intersoft.parkplaza.R;
import uno.intersoft.parkplaza.ui.model.CategoryItem;
import uno.intersoft.parkplaza.presentation.main.categories.CategoryListViewModel;

/**
 * One category of the footer slider: its name; a tap calls viewModel.onCategoryClicked(category).
 */
public class ListItemCategoryFooterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final TextView container;
    private CategoryListViewModel viewModel;
    private CategoryItem category;
    /**
     * Bits are 0x1 for the view model, 0x2 for the category and 0x4 for a full refresh from
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ListItemCategoryFooterBinding(final DataBindingComponent bindingComponent, final View view) {
        // There is one slot, because the root text view is the only bound view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private ListItemCategoryFooterBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0);
        this.container = (TextView) bindings[0];
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Returns false for any id other than viewModel or category, leaving both fields
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((CategoryListViewModel) variable);
        } else if (BR.category == variableId) {
            setCategory((CategoryItem) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(final CategoryListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setCategory(final CategoryItem category) {
        this.category = category;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }

    /**
     * Returns the last value passed to setViewModel, or null before the first call.
     */
    public CategoryListViewModel getViewModel() {
        return viewModel;
    }

    public CategoryItem getCategory() {
        return category;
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
        // Both fields are read into locals once, so the lambda and the text see the same pair even
        // if a setter runs later.
        final CategoryItem category = this.category;
        final CategoryListViewModel viewModel = this.viewModel;
        // Mask 0x7 covers all three bits because the listener depends on both inputs. With a null
        // view model the listener is removed. A null category still yields a listener, which
        // passes null to onCategoryClicked.
        if ((dirtyFlags & 0x7L) != 0) {
            this.container.setOnClickListener(viewModel == null ? null : v -> viewModel.onCategoryClicked(category));
        }
        // Mask 0x6 leaves the text alone when only the view model changed: flags 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.container, category != null ? category.getName() : null);
        }
    }

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static ListItemCategoryFooterBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_category_footer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
