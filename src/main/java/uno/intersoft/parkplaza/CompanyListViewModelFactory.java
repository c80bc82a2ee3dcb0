/*
 * Builds a CompanyListViewModel from the companies use case, the country use case and the
 * preferences, each resolved by type from the calling Koin scope with no qualifier.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.usecase.CompaniesUseCase;
import uno.intersoft.parkplaza.domain.usecase.CountryUseCase;
import uno.intersoft.parkplaza.presentation.main.companylist.CompanyListViewModel;

final class CompanyListViewModelFactory extends Lambda<CompanyListViewModel> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, CompanyListViewModel> {
    public static final CompanyListViewModelFactory INSTANCE = new CompanyListViewModelFactory();

    CompanyListViewModelFactory() {
        super(2);
    }

    @Override
    public final CompanyListViewModel invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Fetched into locals first, so the fetch order (companies, countries, preferences) can
        // differ from the constructor order. A missing definition stops creation at the first
        // lookup that fails.
        CompaniesUseCase companyUseCase = (CompaniesUseCase) scope.get(Reflection.getOrCreateKotlinClass(CompaniesUseCase.class), null, null);
        CountryUseCase countryUseCase = (CountryUseCase) scope.get(Reflection.getOrCreateKotlinClass(CountryUseCase.class), null, null);
        AppPreferences preferences = (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
        // countryUseCase is passed before companyUseCase, the reverse of the fetch order.
        return new CompanyListViewModel(countryUseCase, companyUseCase, preferences);
    }
}
