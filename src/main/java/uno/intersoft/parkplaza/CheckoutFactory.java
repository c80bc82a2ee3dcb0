package uno.intersoft.parkplaza;

import n.h0.c.p_2;
import n.h0.d.a0;
import n.h0.d.l_2;
import n.h0.d.m_2;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.data.repository.ReservationRepository;
import uno.intersoft.parkplaza.presentation.main.checkout.CheckoutPresenter;

/**
 * Unlike its neighbours, this produces a CheckoutPresenter rather than a view model, built from
 * ReservationRepository and AppPreferences.
 */
final class CheckoutFactory extends m_2<CheckoutPresenter> implements p_2<q.c.c.m.a, q.c.c.j.a, CheckoutPresenter> {

    public static final CheckoutFactory INSTANCE = new CheckoutFactory();

    CheckoutFactory() {
        super(2);
    }

    @Override
    public final CheckoutPresenter invoke(q.c.c.m.a receiver, q.c.c.j.a it) {
        l_2.e(receiver, "$receiver");
        l_2.e(it, "it");
        // The repository goes first and preferences second.
        return new CheckoutPresenter(
                receiver.e(a0.b(ReservationRepository.class), null, null),
                receiver.e(a0.b(AppPreferences.class), null, null));
    }
}
