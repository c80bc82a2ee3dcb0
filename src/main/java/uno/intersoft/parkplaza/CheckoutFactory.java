/*
 * Supplies a Koin definition body that resolves a ReservationRepository and an AppPreferences from
 * the scope it is given. It then wraps them in a new CheckoutPresenter. Each invoke call builds a
 * fresh presenter, and the shared INSTANCE keeps no state between calls.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.usecase.ReservationRepository;
import uno.intersoft.parkplaza.presentation.main.checkout.CheckoutPresenter;

/**
 * Builds the checkout's view model, CheckoutPresenter, from
 * ReservationRepository and AppPreferences.
 */
final class CheckoutFactory extends Lambda<CheckoutPresenter> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, CheckoutPresenter> {

    /**
     * INSTANCE is a stateless shared object, so any number of calls can reuse it.
     */
    public static final CheckoutFactory INSTANCE = new CheckoutFactory();

    CheckoutFactory() {
        // Arity 2 tells Kotlin's Lambda base how many arguments invoke takes, matching Function2.
        super(2);
    }

    @Override
    public final CheckoutPresenter invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.DefinitionParameters it) {
        // Both checks run before any lookup, so a null scope or parameter list fails with that
        // name in the message.
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Java evaluates arguments left to right, so ReservationRepository is resolved before
        // AppPreferences. If the first lookup throws, the second is never attempted.
        return new CheckoutPresenter(
                receiver.get(Reflection.getOrCreateKotlinClass(ReservationRepository.class), null, null),
                receiver.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    }
}
