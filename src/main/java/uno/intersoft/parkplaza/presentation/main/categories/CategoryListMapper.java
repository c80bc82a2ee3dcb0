/*
 * Adapts CategoryMapper.toCategoryItems to an RxJava Function, so a stream of domain category
 * lists can be turned into UI items with map through the shared INSTANCE.
 */
package uno.intersoft.parkplaza.presentation.main.categories;

import io.reactivex.functions.Function;

import java.util.List;

import uno.intersoft.parkplaza.domain.model.Category;
import uno.intersoft.parkplaza.ui.model.CategoryItem;
import uno.intersoft.parkplaza.ui.model.CategoryMapper;

final class CategoryListMapper<T, R> implements Function<List<Category>, List<CategoryItem>> {

  public final static CategoryListMapper<?, ?> INSTANCE = new CategoryListMapper<>();

  /* package */ CategoryListMapper() {
  }

  @Override
  public List<CategoryItem> apply(List<Category> categories) {
    return CategoryMapper.toCategoryItems(categories);
  }
}
