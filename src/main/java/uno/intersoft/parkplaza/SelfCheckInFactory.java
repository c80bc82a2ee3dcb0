package uno.intersoft.parkplaza;

import n.h0.c.p_2;
import n.h0.d.l_2;
import n.h0.d.m_2;

import uno.intersoft.parkplaza.presentation.main.self_check_in.SelfCheckInViewModel;

/**
 * SelfCheckInViewModel has no constructor arguments, so neither receiver nor the second argument
 * feeds its construction.
 */
final class SelfCheckInFactory extends m_2<SelfCheckInViewModel> implements p_2<q.c.c.m.a, q.c.c.j.a, SelfCheckInViewModel> {

    public static final SelfCheckInFactory INSTANCE = new SelfCheckInFactory();

    SelfCheckInFactory() {
        super(2);
    }

    @Override
    public final SelfCheckInViewModel invoke(q.c.c.m.a receiver, q.c.c.j.a it) {
        l_2.e(receiver, "$receiver");
        l_2.e(it, "it");
        return new SelfCheckInViewModel();
    }
}
