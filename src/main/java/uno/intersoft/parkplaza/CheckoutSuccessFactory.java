/*
 * Supplies a Koin definition body that takes nothing from the scope and returns a new
 * CheckoutSuccessViewModel with no constructor arguments. Every call gets a fresh instance, and
 * the shared INSTANCE holds no state.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.presentation.main.checkout_success.CheckoutSuccessViewModel;

final class CheckoutSuccessFactory extends Lambda<CheckoutSuccessViewModel> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, CheckoutSuccessViewModel> {

    public static final CheckoutSuccessFactory INSTANCE = new CheckoutSuccessFactory();

    CheckoutSuccessFactory() {
        super(2);
    }

    @Override
    public final CheckoutSuccessViewModel invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.DefinitionParameters it) {
        // A null scope or parameter list is rejected here, before construction, with the parameter
        // name in the message.
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new CheckoutSuccessViewModel();
    }
}
