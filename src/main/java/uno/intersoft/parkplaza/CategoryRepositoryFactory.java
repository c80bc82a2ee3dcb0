/*
 * Koin definition body that builds a new PreferencesUseCase around the AppPreferences resolved
 * from the scope. DataModule does not declare AppPreferences, so another loaded module must.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.usecase.PreferencesUseCase;

final class CategoryRepositoryFactory extends Lambda<PreferencesUseCase> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, PreferencesUseCase> {
    public static final CategoryRepositoryFactory INSTANCE = new CategoryRepositoryFactory();

    CategoryRepositoryFactory() {
        super(2);
    }

    @Override
    public final PreferencesUseCase invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        // Both checks throw before any lookup if Koin passes null; the quoted names only label the
        // error.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new PreferencesUseCase((AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    }
}
