package uno.intersoft.parkplaza;

import n.h0.c.p_2;
import n.h0.d.a0;
import n.h0.d.l_2;
import n.h0.d.m_2;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.interactor.CountryUseCase;
import uno.intersoft.parkplaza.presentation.main.countrylist.CountryListViewModel;

final class CountryListViewModelFactory extends m_2<CountryListViewModel> implements p_2<q.c.c.m.a, q.c.c.j.a, CountryListViewModel> {
    public static final CountryListViewModelFactory INSTANCE = new CountryListViewModelFactory();

    CountryListViewModelFactory() {
        super(2);
    }

    @Override
    public final CountryListViewModel invoke(q.c.c.m.a scope, q.c.c.j.a parameters) {
        l_2.e(scope, "$receiver");
        l_2.e(parameters, "it");
        // The country use case comes before preferences. CompanyListViewModelFactory requests the
        // same country use case alongside the company one.
        return new CountryListViewModel((CountryUseCase) scope.e(a0.b(CountryUseCase.class), null, null), (AppPreferences) scope.e(a0.b(AppPreferences.class), null, null));
    }
}
