/*
 * Binds a CategoryItem and a click listener onto a card with an icon and a name, using the icon,
 * name, category and clickListener members of CategoryItemBinding. Each setter stores its value,
 * sets its own dirty bit and asks for a rebind. executeBindings then updates only the views whose
 * inputs changed. The name text and the picture follow the category, while the click listener is
 * attached to the name view rather than to the card.
 */
package uno.intersoft.parkplaza.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import uno.intersoft.parkplaza.BR;
import uno.intersoft.parkplaza.R;
import uno.intersoft.parkplaza.ui.model.CategoryItem;
import uno.intersoft.presentation.binding.BindingAdapters;

/**
 * Binds one category tile: its picture and name; a tap calls the click listener.
 */
public class ListItemCategoryBinding extends CategoryItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final MaterialCardView container;
    /**
     * Bits are 0x1 for the click listener, 0x2 for the category and 0x4 for a full refresh from
     * invalidateAll. The starting -1 is replaced in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ListItemCategoryBinding(final DataBindingComponent bindingComponent, final View view) {
        // There are three slots: 0 is the card root, 1 the icon and 2 the name.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ListItemCategoryBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The icon and name views are handed to the base class, and they are used below as its
        // icon and name fields.
        super(bindingComponent, view, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.container = (MaterialCardView) bindings[0];
        this.icon.setTag(null);
        this.name.setTag(null);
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
        // Ids are checked in order. An unknown id returns false and changes nothing.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.category == variableId) {
            setCategory((CategoryItem) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClickListener(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // OR-ing keeps the other pending bits, so a category change not yet bound is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setCategory(final CategoryItem category) {
        this.category = category;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.category);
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
            // The flags are reset before the views are touched, so a setter called during the pass
            // still leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        final View.OnClickListener clickListener = this.clickListener;
        final CategoryItem category = this.category;
        // Mask 0x5 means click listener or full refresh. After setCategory alone the flags are
        // 0x2, and 0x2 & 0x5 is 0, so the listener is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            this.name.setOnClickListener(clickListener);
        }
        // Mask 0x6 means category or full refresh. A null category clears the text and passes null
        // to loadImage.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.name, category != null ? category.getName() : null);
            BindingAdapters.loadImage(this.icon, category != null ? category.getImage() : null);
        }
    }

    /**
     * Uses the default binding component registered with DataBindingUtil.
     */
    public static ListItemCategoryBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_category, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
