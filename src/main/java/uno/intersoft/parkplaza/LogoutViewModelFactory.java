/*
 * Builds a LogoutViewModel from the user use case and the preferences, both resolved by type from
 * the calling Koin scope.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.usecase.UserUseCase;
import uno.intersoft.parkplaza.presentation.logout.LogoutViewModel;

final class LogoutViewModelFactory extends Lambda<LogoutViewModel> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, LogoutViewModel> {
    public static final LogoutViewModelFactory INSTANCE = new LogoutViewModelFactory();

    LogoutViewModelFactory() {
        super(2);
    }

    @Override
    public final LogoutViewModel invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Fetched in the order user use case, then preferences. A failing lookup for UserUseCase
        // stops creation before AppPreferences is built.
        UserUseCase userUseCase = (UserUseCase) scope.get(Reflection.getOrCreateKotlinClass(UserUseCase.class), null, null);
        AppPreferences preferences = (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
        // The constructor takes preferences first, so the locals are passed in reverse of the
        // fetch order.
        return new LogoutViewModel(preferences, userUseCase);
    }
}
