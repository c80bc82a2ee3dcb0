/*
 * Supplies a Koin definition body that resolves AppPreferences from the given scope and wraps it
 * in a new ErrorViewModel. INSTANCE has no fields, so repeated calls do not affect one another.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.presentation.error.ErrorViewModel;

final class ErrorFactory extends Lambda<ErrorViewModel> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, ErrorViewModel> {

    public static final ErrorFactory INSTANCE = new ErrorFactory();

    ErrorFactory() {
        super(2);
    }

    @Override
    public final ErrorViewModel invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // The null qualifier and null parameters ask the scope for its unqualified AppPreferences
        // definition with no extra arguments.
        return new ErrorViewModel(receiver.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    }
}
