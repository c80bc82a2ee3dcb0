package uno.intersoft.parkplaza;

import n.h0.c.p_2;
import n.h0.d.l_2;
import n.h0.d.m_2;

import uno.intersoft.parkplaza.presentation.main.checkout_success.CheckoutSuccessViewModel;

/**
 * CheckoutSuccessViewModel takes no dependencies, so receiver is never queried. A new instance is
 * still built on each call.
 */
final class CheckoutSuccessFactory extends m_2<CheckoutSuccessViewModel> implements p_2<q.c.c.m.a, q.c.c.j.a, CheckoutSuccessViewModel> {

    public static final CheckoutSuccessFactory INSTANCE = new CheckoutSuccessFactory();

    CheckoutSuccessFactory() {
        super(2);
    }

    @Override
    public final CheckoutSuccessViewModel invoke(q.c.c.m.a receiver, q.c.c.j.a it) {
        l_2.e(receiver, "$receiver");
        l_2.e(it, "it");
        return new CheckoutSuccessViewModel();
    }
}
