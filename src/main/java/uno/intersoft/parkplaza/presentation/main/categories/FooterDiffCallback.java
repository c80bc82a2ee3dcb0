/*
 * Uses the same rules as the category diff for footer rows: equal ids mean the same row, and full
 * equality means no rebind is needed.
 */
package uno.intersoft.parkplaza.presentation.main.categories;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import uno.intersoft.parkplaza.ui.model.CategoryItem;

final class FooterDiffCallback extends DiffUtil.ItemCallback<CategoryItem> {
  @Override
  public boolean areContentsTheSame(CategoryItem oldItem, CategoryItem newItem) {
    return Objects.equals(oldItem, newItem);
  }

  @Override
  public boolean areItemsTheSame(CategoryItem oldItem, CategoryItem newItem) {
    return oldItem.getId() == newItem.getId();
  }
}
