/*
 * Supplies a Koin definition body that returns a new PdfViewViewModel with no arguments for each
 * call, taking nothing from the scope.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.presentation.main.pdf_view.PdfViewViewModel;

final class PdfViewFactory extends Lambda<PdfViewViewModel> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, PdfViewViewModel> {

    public static final PdfViewFactory INSTANCE = new PdfViewFactory();

    PdfViewFactory() {
        super(2);
    }

    @Override
    public final PdfViewViewModel invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.DefinitionParameters it) {
        // A null scope or parameter list still fails here, before the view model is made.
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new PdfViewViewModel();
    }
}
