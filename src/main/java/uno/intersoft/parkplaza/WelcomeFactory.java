/*
 * Supplies a Koin definition body that builds a WelcomeViewModel from a SessionStore and
 * AppPreferences taken from the scope, plus a Moshi instance from ServiceLocator rather than the
 * scope. The scope lookups run first, then the Moshi value is fetched and null-checked before
 * construction.
 */
package uno.intersoft.parkplaza;

import com.squareup.moshi.Moshi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.network.socket.SessionStore;
import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.presentation.welcome.WelcomeViewModel;

final class WelcomeFactory extends Lambda<WelcomeViewModel> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, WelcomeViewModel> {

    public static final WelcomeFactory INSTANCE = new WelcomeFactory();

    WelcomeFactory() {
        super(2);
    }

    @Override
    public final WelcomeViewModel invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // SessionStore is resolved before AppPreferences; if either lookup throws, the Moshi value
        // is never fetched.
        SessionStore sessionStore = receiver.get(Reflection.getOrCreateKotlinClass(SessionStore.class), null, null);
        AppPreferences appPreferences = receiver.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
        // Moshi is not resolved through receiver, so this value does not depend on the scope's
        // definitions.
        Moshi moshi = ServiceLocator.getJson();
        // A null result throws here under the name moshi, instead of surfacing later inside
        // WelcomeViewModel.
        Intrinsics.checkNotNullExpressionValue(moshi, "moshi");
        return new WelcomeViewModel(sessionStore, appPreferences, moshi);
    }
}
