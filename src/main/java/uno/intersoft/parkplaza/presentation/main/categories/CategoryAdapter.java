/*
 * Shows category items in a RecyclerView, with rows diffed by CategoryDiffCallback. Each row
 * becomes a tap target that logs an analytics event and then navigates to the service list. The
 * adapter keeps one country name from construction. onBindViewHolder combines that name with the
 * row's category and company ids into a click listener, passes the listener and item to the view
 * holder, and tags the row view with its item.
 */
package uno.intersoft.parkplaza.presentation.main.categories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.ktx.FirebaseKt;

import uno.intersoft.parkplaza.binding.ListItemCategoryBinding;
import uno.intersoft.parkplaza.ui.model.CategoryItem;
import uno.intersoft.presentation.util.TextTransforms;

public final class CategoryAdapter extends ListAdapter<CategoryItem, CategoryAdapter.CategoryViewHolder> {
  /**
   * Fixed for the adapter's lifetime, so every row's navigation carries this same country name.
   */
  private final String countryName;

  public CategoryAdapter(String countryName) {
    super(new CategoryDiffCallback());
    this.countryName = countryName;
  }

  @Override
  public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ListItemCategoryBinding binding =
        ListItemCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

    return new CategoryViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(CategoryViewHolder holder, int position) {
    CategoryItem categoryItem = getItem(position);
    // A new listener is built on each bind so it captures the item now at this position, not the
    // item a recycled row showed before.
    View.OnClickListener listener = createClickListener(countryName, categoryItem.getId(),
        categoryItem.getName(), categoryItem.getCompanyId());
    holder.bind(listener, categoryItem);
    // Stores the bound item on the row view so code that holds only the view can read the item
    // back.
    holder.itemView.setTag(categoryItem);
  }

  private View.OnClickListener createClickListener(
      String countryName, long categoryId, String categoryName, long companyId) {
    return v -> {
      // The event name is "CAT_" followed by the slug of the category name, so each category logs
      // its own event name; no parameter bundle is sent.
      FirebaseAnalytics.getInstance(FirebaseKt.getApp(Firebase.INSTANCE).getApplicationContext())
          .logEvent("CAT_" + TextTransforms.Companion.toSlug(categoryName), null);

      CategoryListFragmentDirections.DirectionsFactory factory =
          CategoryListFragmentDirections.factory;
      NavDirections directions =
          factory.actionToServiceListFragment(countryName, companyId, categoryId);
      // The nav controller is found from the clicked view, so the list must sit inside a
      // navigation host for this to resolve.
      Navigation.findNavController(v).navigate(directions);
    };
  }

  public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
    private final ListItemCategoryBinding binding;

    public CategoryViewHolder(ListItemCategoryBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    /**
     * Both layout variables are set before binding.executePendingBindings() is called.
     */
    public void bind(View.OnClickListener listener, CategoryItem item) {
      binding.setClickListener(listener);
      binding.setCategory(item);
      binding.executePendingBindings();
    }
  }
}
