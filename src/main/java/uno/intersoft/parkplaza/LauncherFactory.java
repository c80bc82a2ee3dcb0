/*
 * Supplies a Koin definition body that looks up AppPreferences in the scope it receives and passes
 * it as the only argument to a new LauncherViewModel. Each call builds a new view model around
 * whatever the scope returns for that type.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.presentation.launcher.LauncherViewModel;

final class LauncherFactory extends Lambda<LauncherViewModel> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, LauncherViewModel> {

    public static final LauncherFactory INSTANCE = new LauncherFactory();

    LauncherFactory() {
        super(2);
    }

    @Override
    public final LauncherViewModel invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.DefinitionParameters it) {
        // A null receiver fails here, before the scope is queried.
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new LauncherViewModel(receiver.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    }
}
