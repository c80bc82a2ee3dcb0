/*
 * Loads a company and its categories for the category list screen and exposes each as LiveData
 * holding a Resource that moves through loading and then success or error. setCountry is the entry
 * point: it stores the country name that loadCategories and onCategoryClicked later read, then
 * starts both loads. Each load subscribes on the io scheduler and adds its subscription to one
 * CompositeDisposable, which onCleared disposes. The view model also records the visible screen in
 * the app preferences and wires the company header's click handling and layout.
 */
package uno.intersoft.parkplaza.presentation.main.categories;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.MutableLiveData;

import androidx.navigation.NavDirections;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

import uno.intersoft.parkplaza.R;
import uno.intersoft.parkplaza.binding.FragmentCategoryListBinding;
import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.usecase.CategoriesUseCase;
import uno.intersoft.parkplaza.domain.usecase.CompaniesUseCase;
import uno.intersoft.parkplaza.domain.usecase.PreferencesUseCase;
import uno.intersoft.parkplaza.ui.model.CategoryItem;
import uno.intersoft.parkplaza.ui.model.CompanyItem;
import uno.intersoft.presentation.Resource;
import uno.intersoft.presentation.base.BaseViewModel;
import uno.intersoft.presentation.extensions.LiveDataUtils;

public final class CategoryListViewModel extends BaseViewModel {

  private final CategoriesUseCase categoriesUseCase;
  private final CompaniesUseCase companiesUseCase;
  private final AppPreferences userPreferences;

  private final MutableLiveData<Resource<CompanyItem>> companyLiveData;
  private final MutableLiveData<Resource<List<CategoryItem>>> categoriesLiveData;

  /**
   * Owns every load subscription, so clearing the view model cancels requests that are still
   * running.
   */
  private final CompositeDisposable disposables;

  /**
   * Stays null until setCountry runs; loadCategories and onCategoryClicked read it, so calling
   * them earlier passes null along.
   */
  private String countryName;

  public CategoryListViewModel(PreferencesUseCase preferencesUseCase, CategoriesUseCase categoriesUseCase,
      CompaniesUseCase companiesUseCase, AppPreferences userPreferences) {

    this.categoriesUseCase = categoriesUseCase;
    this.companiesUseCase = companiesUseCase;
    this.userPreferences = userPreferences;

    companyLiveData = new MutableLiveData<>();
    categoriesLiveData = new MutableLiveData<>();

    disposables = new CompositeDisposable();
  }

  @Override
  protected void onCleared() {
    disposables.dispose();

    super.onCleared();
  }

  public MutableLiveData<Resource<List<CategoryItem>>> getCategoriesLiveData() {
    return categoriesLiveData;
  }

  public boolean loadCategories(long companyId) {
    // The state is set to loading on subscription, and the io work then maps domain categories to
    // items. A failure becomes an error state carrying only the throwable's message. add returns
    // false, and disposes the new subscription at once, if the composite was already disposed, and
    // that boolean is this method's result.
    return disposables.add(
        categoriesUseCase.getCategories(countryName, companyId, userPreferences.getDeviceId(),
            "EN", "Android", 2)
            .doOnSubscribe(disposable -> LiveDataUtils.setLoading(getCategoriesLiveData()))
            .subscribeOn(Schedulers.io())
            .map(CategoryListMapper.INSTANCE)
            .subscribe(
                it -> LiveDataUtils.setSuccess(getCategoriesLiveData(), it),
                t -> LiveDataUtils.setError(getCategoriesLiveData(), t.getMessage())
            )
    );
  }

  public MutableLiveData<Resource<CompanyItem>> getCompanyLiveData() {
    return companyLiveData;
  }

  public boolean loadCompany(String countryName, long companyId) {
    // Follows the same pattern as loadCategories: loading on subscribe, the domain Company mapped
    // through CompanyMapper, and any failure's message put in the error state.
    return disposables.add(
        companiesUseCase.getCompany(countryName, companyId)
            .doOnSubscribe(disposable -> LiveDataUtils.setLoading(getCompanyLiveData()))
            .subscribeOn(Schedulers.io())
            .map(CompanyMapper.INSTANCE)
            .subscribe(
                company -> LiveDataUtils.setSuccess(getCompanyLiveData(), company),
                t -> LiveDataUtils.setError(getCompanyLiveData(), t.getMessage())
            )
    );
  }

  public void saveCompanyId(String companyId) {
    userPreferences.setCompanyId(companyId);
  }

  public void setCountry(String countryName, long companyId) {
    // Clears the visible-screen marker before loading; markCategoriesScreen later sets it to
    // "categoriesFragment".
    userPreferences.setVisibleFragment("");
    // Must be stored before loadCategories runs, because that method reads this field rather than
    // taking the country as a parameter.
    this.countryName = countryName;

    loadCompany(countryName, companyId);
    loadCategories(companyId);
  }

  public void onCategoryClicked(CategoryItem categoryItem) {
    CategoryListFragmentDirections.DirectionsFactory factory
        = CategoryListFragmentDirections.factory;
    NavDirections directions =
        factory.actionToServiceListFragment(countryName, categoryItem.getCompanyId(),
            categoryItem.getId());

    navigate(directions);
  }

  public void markCategoriesScreen() {
    userPreferences.setVisibleFragment("categoriesFragment");
  }

  public void bindCompanyHeader(FragmentCategoryListBinding binding, CompanyItem companyItem) {
    // Login state is read when the header is tapped, not at bind time. A tap goes to the startup
    // screen when the user is logged in and to the login activity otherwise.
    binding.appBarLayout.mobileConstraintLayout.setOnClickListener(view -> {
      boolean isLogged = userPreferences.isUserLoggedIn();

      if (isLogged) {
        navigate(CategoryListFragmentDirections.factory.actionToStartupFragment());
      } else {
        navigate(CategoryListFragmentDirections.factory.actionToLoginActivity());
      }
    });

    // The mobile block is made visible only when the flag equals the string "1". Any other value,
    // null included, leaves its visibility as the layout set it.
    if(Objects.equals(companyItem.getMobileFlag(), "1")) {
      ViewGroup contentUpgrade = binding.appBarLayout.mobileConstraintLayout;
      contentUpgrade.setVisibility(View.VISIBLE);
    }

    // A null string and an empty string both count as having no upgrade text.
    boolean emptyText = companyItem.getUpgradeContent() == null || companyItem.getUpgradeContent().isEmpty();
    if(!emptyText) {
      TextView contentUpgrade = binding.appBarLayout.contentUpgrade;
      contentUpgrade.setText(companyItem.getUpgradeContent());
    } else {
      // With no upgrade text, the label is hidden. The mobile block is then pinned to the bottom,
      // start and end of the main constraint layout so it takes the freed space.
      TextView contentUpgrade = binding.appBarLayout.contentUpgrade;
      contentUpgrade.setVisibility(View.GONE);

      ConstraintSet set = new ConstraintSet();
      // Cloning the current constraints first keeps every other constraint; only the three
      // connections below are changed.
      set.clone(binding.appBarLayout.mainConstraint);
      set.connect(R.id.mobile_constraint_layout, ConstraintSet.BOTTOM,
          R.id.mainConstraint, ConstraintSet.BOTTOM);
      set.connect(R.id.mobile_constraint_layout, ConstraintSet.START,
          R.id.mainConstraint, ConstraintSet.START);
      set.connect(R.id.mobile_constraint_layout, ConstraintSet.END,
          R.id.mainConstraint, ConstraintSet.END);

      binding.appBarLayout.mainConstraint.setConstraintSet(set);
    }
  }
}
