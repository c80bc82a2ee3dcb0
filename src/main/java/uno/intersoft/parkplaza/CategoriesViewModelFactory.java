/*
 * Creates a CategoryListViewModel for the dependency container by fetching its four constructor
 * arguments from the Koin scope it is called with. The class holds no state. Its single INSTANCE
 * is the function a definition stores, and every invoke builds a new view model.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.usecase.CategoriesUseCase;
import uno.intersoft.parkplaza.domain.usecase.PreferencesUseCase;
import uno.intersoft.parkplaza.domain.usecase.CompaniesUseCase;
import uno.intersoft.parkplaza.presentation.main.categories.CategoryListViewModel;

final class CategoriesViewModelFactory extends Lambda<CategoryListViewModel> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, CategoryListViewModel> {
    public static final CategoriesViewModelFactory INSTANCE = new CategoriesViewModelFactory();

    CategoriesViewModelFactory() {
        // Arity 2 matches invoke's two arguments, the scope and the definition parameters.
        super(2);
    }

    /**
     * Each lookup passes a null qualifier and null parameters, so it resolves by type alone and
     * the incoming parameters are never forwarded.
     */
    @Override
    public final CategoryListViewModel invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        // These checks run before any lookup, so null arguments fail here, not inside scope.get.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Four lookups, evaluated left to right in constructor order: preferences use case,
        // categories use case, company use case, preferences. ViewModelModule registers
        // PreferencesUseCase and CategoriesUseCase as separate types.
        return new CategoryListViewModel((PreferencesUseCase) scope.get(Reflection.getOrCreateKotlinClass(PreferencesUseCase.class), null, null), (CategoriesUseCase) scope.get(Reflection.getOrCreateKotlinClass(CategoriesUseCase.class), null, null), (CompaniesUseCase) scope.get(Reflection.getOrCreateKotlinClass(CompaniesUseCase.class), null, null), (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    }
}
