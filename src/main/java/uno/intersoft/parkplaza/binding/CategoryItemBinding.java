/*
 * Abstract view binding for the list_item_category layout: it holds the icon image and name text
 * views passed in by a subclass, and declares setters for a click listener and a CategoryItem that
 * the subclass applies to those views. Callers get an instance through inflate, which loads the
 * layout and casts the result to this type.
 */
package uno.intersoft.parkplaza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import uno.intersoft.parkplaza.ui.model.CategoryItem;

public abstract class CategoryItemBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView name;
    protected View.OnClickListener clickListener;
    protected CategoryItem category;
protected CategoryItemBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final ImageView icon, final TextView name) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.name = name;
}


public abstract void setClickListener(View.OnClickListener clickListener);

public abstract void setCategory(CategoryItem category);

/**
 * Delegates to the four-argument form with DataBindingUtil's default component, so callers need
 * not supply a binding component themselves.
 */
public static CategoryItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
}
@Deprecated
public static CategoryItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
    return (CategoryItemBinding)ViewDataBinding.inflateInternal(inflater, uno.intersoft.parkplaza.R.layout.list_item_category, root, attachToRoot, bindingComponent);
}
}
