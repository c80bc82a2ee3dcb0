package uno.intersoft.parkplaza;

import n.h0.c.p_2;
import n.h0.d.a0;
import n.h0.d.l_2;
import n.h0.d.m_2;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.interactor.CompanyUseCase;
import uno.intersoft.parkplaza.domain.interactor.CountryUseCase;
import uno.intersoft.parkplaza.presentation.main.companylist.CompanyListViewModel;

final class CompanyListViewModelFactory extends m_2<CompanyListViewModel> implements p_2<q.c.c.m.a, q.c.c.j.a, CompanyListViewModel> {
    public static final CompanyListViewModelFactory INSTANCE = new CompanyListViewModelFactory();

    CompanyListViewModelFactory() {
        super(2);
    }

    @Override
    public final CompanyListViewModel invoke(q.c.c.m.a scope, q.c.c.j.a parameters) {
        l_2.e(scope, "$receiver");
        l_2.e(parameters, "it");
        // The lookups run company, country, preferences, but CompanyListViewModel takes country
        // first, then company. Keep the call order matched to the constructor.
        CompanyUseCase companyUseCase = (CompanyUseCase) scope.e(a0.b(CompanyUseCase.class), null, null);
        CountryUseCase countryUseCase = (CountryUseCase) scope.e(a0.b(CountryUseCase.class), null, null);
        AppPreferences preferences = (AppPreferences) scope.e(a0.b(AppPreferences.class), null, null);
        return new CompanyListViewModel(countryUseCase, companyUseCase, preferences);
    }
}
