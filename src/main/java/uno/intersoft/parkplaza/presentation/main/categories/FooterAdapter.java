/*
 * Shows category items as footer rows. Each row's layout receives the view model itself instead of
 * a prebuilt click listener, so click handling is whatever the layout binds to that view model.
 * Rows are diffed by FooterDiffCallback, and each row view is tagged with its bound item.
 */
package uno.intersoft.parkplaza.presentation.main.categories;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import uno.intersoft.parkplaza.binding.ListItemCategoryFooterBinding;
import uno.intersoft.parkplaza.ui.model.CategoryItem;

/**
 * Used to display categories as footer elements in recyclerview.
 *
 * @see CategoryListViewModel
 */
public final class FooterAdapter extends ListAdapter<CategoryItem, FooterAdapter.FooterViewHolder> {
  /**
   * The same view model instance is handed to every row binding.
   */
  private final CategoryListViewModel viewModel;

  public FooterAdapter(CategoryListViewModel vm) {
    super(new FooterDiffCallback());
    viewModel = vm;
  }

  @Override
  public FooterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ListItemCategoryFooterBinding binding =
        ListItemCategoryFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

    return new FooterViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(FooterViewHolder holder, int position) {
    // The bound item is also stored as the row view's tag so code holding only the view can read
    // it back.
    CategoryItem categoryItem = getItem(position);
    holder.bind(viewModel, categoryItem);
    holder.itemView.setTag(categoryItem);
  }

  public static final class FooterViewHolder extends RecyclerView.ViewHolder {
    private final ListItemCategoryFooterBinding binding;

    public FooterViewHolder(ListItemCategoryFooterBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public void bind(CategoryListViewModel vm, CategoryItem item) {
      binding.setViewModel(vm);
      binding.setCategory(item);
      // Applies both variables at once, so a recycled row does not show the previous item for a
      // frame.
      binding.executePendingBindings();
    }
  }
}
