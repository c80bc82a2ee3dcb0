package uno.intersoft.parkplaza;

import n.h0.c.p_2;
import n.h0.d.l_2;
import n.h0.d.m_2;

import uno.intersoft.parkplaza.presentation.main.web_view.WebViewModel;

/**
 * WebViewModel needs no dependencies. Each call returns a new, separate instance.
 */
final class WebViewFactory extends m_2<WebViewModel> implements p_2<q.c.c.m.a, q.c.c.j.a, WebViewModel> {

    public static final WebViewFactory INSTANCE = new WebViewFactory();

    WebViewFactory() {
        super(2);
    }

    @Override
    public final WebViewModel invoke(q.c.c.m.a receiver, q.c.c.j.a it) {
        l_2.e(receiver, "$receiver");
        l_2.e(it, "it");
        return new WebViewModel();
    }
}
