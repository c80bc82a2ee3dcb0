/*
 * Builds a CountryListViewModel from the country use case and the preferences, both resolved by
 * type from the calling Koin scope.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.usecase.CountryUseCase;
import uno.intersoft.parkplaza.presentation.main.countrylist.CountryListViewModel;

final class CountryListViewModelFactory extends Lambda<CountryListViewModel> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, CountryListViewModel> {
    /**
     * A shared, stateless function object that the definition holds. invoke keeps nothing between
     * calls.
     */
    public static final CountryListViewModelFactory INSTANCE = new CountryListViewModelFactory();

    CountryListViewModelFactory() {
        super(2);
    }

    @Override
    public final CountryListViewModel invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Arguments are evaluated left to right, so CountryUseCase is resolved before
        // AppPreferences, matching the constructor order. The null qualifier and null parameters
        // make both plain by-type lookups.
        return new CountryListViewModel((CountryUseCase) scope.get(Reflection.getOrCreateKotlinClass(CountryUseCase.class), null, null), (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    }
}
