package uno.intersoft.parkplaza;

import n.h0.c.p_2;
import n.h0.d.l_2;
import n.h0.d.m_2;

import uno.intersoft.parkplaza.presentation.main.pdf_view.PdfViewViewModel;

/**
 * PdfViewViewModel takes no arguments. Each call builds a new instance without querying receiver.
 */
final class PdfViewFactory extends m_2<PdfViewViewModel> implements p_2<q.c.c.m.a, q.c.c.j.a, PdfViewViewModel> {

    public static final PdfViewFactory INSTANCE = new PdfViewFactory();

    PdfViewFactory() {
        super(2);
    }

    @Override
    public final PdfViewViewModel invoke(q.c.c.m.a receiver, q.c.c.j.a it) {
        l_2.e(receiver, "$receiver");
        l_2.e(it, "it");
        return new PdfViewViewModel();
    }
}
