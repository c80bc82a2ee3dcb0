/*
 * Supplies a Koin definition body that returns a new WebViewModel with no arguments for every
 * call, reading nothing from the scope.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.presentation.main.web_view.WebViewModel;

final class WebViewFactory extends Lambda<WebViewModel> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, WebViewModel> {

    public static final WebViewFactory INSTANCE = new WebViewFactory();

    WebViewFactory() {
        super(2);
    }

    @Override
    public final WebViewModel invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.DefinitionParameters it) {
        // A null scope or parameter list fails here, before construction.
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new WebViewModel();
    }
}
