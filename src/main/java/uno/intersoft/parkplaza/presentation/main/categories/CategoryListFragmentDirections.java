/*
 * Builds the NavDirections for the three navigation actions that leave the category list, all
 * reached through the single shared DirectionsFactory. The service-list action carries the country
 * name, company id and category id in a Bundle. The startup and login actions carry no arguments
 * and only name their action ids.
 */
package uno.intersoft.parkplaza.presentation.main.categories;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.Objects;

import uno.intersoft.parkplaza.R;

public final class CategoryListFragmentDirections {
  /**
   * The factory's constructor is private, so this is its only instance.
   */
  public static final DirectionsFactory factory = new DirectionsFactory();

  public static final class DirectionsFactory {
    private DirectionsFactory() {
    }

    public NavDirections actionToServiceListFragment(String countryName, long companyId,
        long categoryId) {
      return new ActionToServiceListFragment(countryName, companyId, categoryId);
    }


    public NavDirections actionToStartupFragment() {
      return new ActionOnlyNavDirections(R.id.action_category_list_fragment_to_startupFragment);
    }

    public NavDirections actionToLoginActivity() {
      return new ActionOnlyNavDirections(R.id.action_category_list_fragment_to_loginActivity);
    }
  }

  /**
   * Immutable value for the service-list action; equals and hashCode cover all three fields, so
   * equal arguments give equal directions.
   */
  private static final class ActionToServiceListFragment implements NavDirections {
    private final String countryName;

    private final long companyId;

    private final long categoryId;

    private ActionToServiceListFragment(String countryName, long companyId, long categoryId) {
      this.countryName = countryName;
      this.companyId = companyId;
      this.categoryId = categoryId;
    }

    @Override
    public int getActionId() {
      return R.id.action_category_list_fragment_to_serviceListFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      // The receiving screen must read these exact keys: countryName, companyId and categoryId. A
      // null country name is put into the bundle as is.
      result.putString("countryName", this.countryName);
      result.putLong("companyId", this.companyId);
      result.putLong("categoryId", this.categoryId);
      return result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToServiceListFragment that = (ActionToServiceListFragment) object;
      return companyId == that.companyId && categoryId == that.categoryId && Objects.equals(countryName, that.countryName);
    }

    @Override
    public int hashCode() {
      int result = countryName != null ? countryName.hashCode() : 0;
      result = 31 * result + (int) (companyId ^ (companyId >>> 32));
      // Each long is folded by XOR of its halves and chained with 31, so the result is
      // 31*(31*h(country)+h(company))+h(category).
      result = 31 * result + (int) (categoryId ^ (categoryId >>> 32));
      return result;
    }

    @Override
    public String toString() {
      return "ActionCategoryListFragmentToServiceListFragment(countryName=" +
          countryName + ", companyId=" + companyId + ", categoryId=" +
          categoryId + ")";
    }
  }
}
