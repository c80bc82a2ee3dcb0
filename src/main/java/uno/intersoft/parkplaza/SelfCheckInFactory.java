/*
 * Supplies a Koin definition body that constructs a SelfCheckInViewModel with no arguments and
 * reads nothing from the scope, so every call returns a fresh instance.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.presentation.main.self_check_in.SelfCheckInViewModel;

final class SelfCheckInFactory extends Lambda<SelfCheckInViewModel> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, SelfCheckInViewModel> {

    public static final SelfCheckInFactory INSTANCE = new SelfCheckInFactory();

    SelfCheckInFactory() {
        super(2);
    }

    @Override
    public final SelfCheckInViewModel invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.DefinitionParameters it) {
        // Null arguments are rejected here, before construction, with the parameter name in the
        // message.
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new SelfCheckInViewModel();
    }
}
