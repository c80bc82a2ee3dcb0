package uno.intersoft.parkplaza.presentation.main.categories;

import uno.intersoft.parkplaza.domain.model.Company;
import uno.intersoft.parkplaza.ui.model.CompanyItem;
import uno.intersoft.parkplaza.ui.model.CompanyItemMapper;

/**
 * Maps one Company to a CompanyItem. A single shared INSTANCE is used, since the mapper holds no
 * state.
 */
final class CompanyMapper<T, R> implements l.a.s.f_2<Company, CompanyItem> {

  public final static CompanyMapper INSTANCE = new CompanyMapper<>();

  private CompanyMapper() {
  }

  @Override
  public CompanyItem a(Company company) {
    return CompanyItemMapper.toCompanyItem(company);
  }
}
