package uno.intersoft.parkplaza;

import n.h0.c.p_2;
import n.h0.d.a0;
import n.h0.d.l_2;
import n.h0.d.m_2;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.interactor.CategoriesUseCase;
import uno.intersoft.parkplaza.domain.interactor.CategoryRepository;
import uno.intersoft.parkplaza.domain.interactor.CompanyUseCase;
import uno.intersoft.parkplaza.presentation.main.categories.CategoryListViewModel;

final class CategoriesViewModelFactory extends m_2<CategoryListViewModel> implements p_2<q.c.c.m.a, q.c.c.j.a, CategoryListViewModel> {
    public static final CategoriesViewModelFactory INSTANCE = new CategoriesViewModelFactory();

    CategoriesViewModelFactory() {
        super(2);
    }

    @Override
    public final CategoryListViewModel invoke(q.c.c.m.a scope, q.c.c.j.a parameters) {
        l_2.e(scope, "$receiver");
        l_2.e(parameters, "it");
        // Four lookups, evaluated left to right in constructor order: category repository,
        // categories use case, company use case, preferences. ViewModelModule registers
        // CategoryRepository and CategoriesUseCase as separate types.
        return new CategoryListViewModel((CategoryRepository) scope.e(a0.b(CategoryRepository.class), null, null), (CategoriesUseCase) scope.e(a0.b(CategoriesUseCase.class), null, null), (CompanyUseCase) scope.e(a0.b(CompanyUseCase.class), null, null), (AppPreferences) scope.e(a0.b(AppPreferences.class), null, null));
    }
}
