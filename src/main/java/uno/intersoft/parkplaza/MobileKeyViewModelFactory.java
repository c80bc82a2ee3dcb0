package uno.intersoft.parkplaza;

import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.usecase.UpdateArrivalDateUseCase;
import uno.intersoft.parkplaza.presentation.main.mobile_key.MobileKeyViewModel;

final class MobileKeyViewModelFactory extends Lambda<MobileKeyViewModel> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, MobileKeyViewModel> {
    public static final MobileKeyViewModelFactory INSTANCE = new MobileKeyViewModelFactory();

    MobileKeyViewModelFactory() {
        super(2);
    }

    @Override
    public final MobileKeyViewModel invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "<name for destructuring parameter 0>");
        // The first argument comes from the caller's parameters rather than the scope, and it is
        // read before either lookup. A value that is not a SavedStateHandle makes the cast throw
        // ClassCastException.
        return new MobileKeyViewModel(ServiceLocator.savedStateHandle(parameters), (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (UpdateArrivalDateUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateArrivalDateUseCase.class), null, null));
    }
}
