/*
 * Holds the two navigation arguments the category list screen needs, a country name and a company
 * id, read from a Bundle through the single ArgsFactory. Equality and hashing cover both fields,
 * so two instances built from the same arguments compare and hash equal.
 */
package uno.intersoft.parkplaza.presentation.main.categories;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Objects;

public final class CategoryListFragmentArgs implements NavArgs {
  private final String countryName;
  private final long companyId;

  public CategoryListFragmentArgs(String countryName, long companyId) {
    this.countryName = countryName;
    this.companyId = companyId;
  }

  /**
   * The factory's constructor is private, so this is its only instance.
   */
  public static final ArgsFactory factory = new ArgsFactory();

  public static CategoryListFragmentArgs fromBundle(Bundle bundle) {
    return factory.fromBundle(bundle);
  }

  public String getCountryName() {
    return countryName;
  }

  public long getCompanyId() {
    return companyId;
  }
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    CategoryListFragmentArgs that = (CategoryListFragmentArgs) object;
    return companyId == that.companyId && Objects.equals(countryName, that.countryName);
  }

  @Override
  public int hashCode() {
    int result = countryName != null ? countryName.hashCode() : 0;
    // Folds the 64-bit id into an int by XOR-ing its high and low halves, then mixes it in with
    // the usual multiplier 31.
    result = 31 * result + (int) (companyId ^ (companyId >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "CategoryListFragmentArgs(countryName=" + countryName + ", companyId=" + companyId +
        ")";
  }

  public static final class ArgsFactory {
    private ArgsFactory() {
    }

    public CategoryListFragmentArgs fromBundle(Bundle bundle) {
      // Set before any read so the bundle unparcels with this app's class loader.
      bundle.setClassLoader(CategoryListFragmentArgs.class.getClassLoader());
      String valcountryName;
      // The country name is required: a missing key throws, and an explicit null value also
      // throws.
      if (bundle.containsKey("countryName")) {
        valcountryName = bundle.getString("countryName");
        if (valcountryName == null) {
          throw new IllegalArgumentException("Argument \"countryName\" is marked as non-null but was passed a null value.");
        }
      } else {
        throw new IllegalArgumentException("Required argument \"countryName\" is missing and does not have an android:defaultValue");
      }
      long valcompanyId;
      // The key is "company_id". getLong would quietly return 0 for an absent key, so this
      // containsKey check is what turns a missing id into an error.
      if (bundle.containsKey("company_id")) {
        valcompanyId = bundle.getLong("company_id");
      } else {
        throw new IllegalArgumentException("Required argument \"company_id\" is missing and does not have an android:defaultValue");
      }
      return new CategoryListFragmentArgs(valcountryName, valcompanyId);
    }
  }
}
