package uno.intersoft.parkplaza;

import n.h0.c.p_2;
import n.h0.d.a0;
import n.h0.d.l_2;
import n.h0.d.m_2;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.presentation.error.ErrorViewModel;

/**
 * Builds an ErrorViewModel from AppPreferences only. The single INSTANCE holds no state and serves
 * every call.
 */
final class ErrorFactory extends m_2<ErrorViewModel> implements p_2<q.c.c.m.a, q.c.c.j.a, ErrorViewModel> {

    public static final ErrorFactory INSTANCE = new ErrorFactory();

    ErrorFactory() {
        super(2);
    }

    @Override
    public final ErrorViewModel invoke(q.c.c.m.a receiver, q.c.c.j.a it) {
        l_2.e(receiver, "$receiver");
        l_2.e(it, "it");
        return new ErrorViewModel(receiver.e(a0.b(AppPreferences.class), null, null));
    }
}
