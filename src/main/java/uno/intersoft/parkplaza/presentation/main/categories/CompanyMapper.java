/*
 * Wraps CompanyItemMapper.toCompanyItem as an RxJava Function, so loadCompany can map a domain
 * Company to a UI CompanyItem with map through the shared INSTANCE.
 */
package uno.intersoft.parkplaza.presentation.main.categories;

import io.reactivex.functions.Function;

import uno.intersoft.parkplaza.domain.model.Company;
import uno.intersoft.parkplaza.ui.model.CompanyItem;
import uno.intersoft.parkplaza.ui.model.CompanyItemMapper;

final class CompanyMapper<T, R> implements Function<Company, CompanyItem> {

  public final static CompanyMapper<?, ?> INSTANCE = new CompanyMapper<>();

  private CompanyMapper() {
  }

  @Override
  public CompanyItem apply(Company company) {
    return CompanyItemMapper.toCompanyItem(company);
  }
}
