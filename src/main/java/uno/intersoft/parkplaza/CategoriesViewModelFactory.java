package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.interactor.CategoriesUseCase;
import uno.intersoft.parkplaza.domain.interactor.CategoryRepository;
import uno.intersoft.parkplaza.domain.interactor.CompanyUseCase;
import uno.intersoft.parkplaza.presentation.main.categories.CategoryListViewModel;

final class CategoriesViewModelFactory extends Lambda<CategoryListViewModel> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, CategoryListViewModel> {
    public static final CategoriesViewModelFactory INSTANCE = new CategoriesViewModelFactory();

    CategoriesViewModelFactory() {
        super(2);
    }

    @Override
    public final CategoryListViewModel invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Four lookups, evaluated left to right in constructor order: category repository,
        // categories use case, company use case, preferences. ViewModelModule registers
        // CategoryRepository and CategoriesUseCase as separate types.
        return new CategoryListViewModel((CategoryRepository) scope.get(Reflection.getOrCreateKotlinClass(CategoryRepository.class), null, null), (CategoriesUseCase) scope.get(Reflection.getOrCreateKotlinClass(CategoriesUseCase.class), null, null), (CompanyUseCase) scope.get(Reflection.getOrCreateKotlinClass(CompanyUseCase.class), null, null), (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    }
}
