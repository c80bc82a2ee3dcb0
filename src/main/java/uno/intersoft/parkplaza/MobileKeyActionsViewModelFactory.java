package uno.intersoft.parkplaza;

import androidx.lifecycle.t_2;

import n.h0.c.p_2;
import n.h0.d.a0;
import n.h0.d.l_2;
import n.h0.d.m_2;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.presentation.main.mobile_key.MobileKeySetupViewModel;

/**
 * Despite the name, this builds MobileKeySetupViewModel.
 */
final class MobileKeyActionsViewModelFactory extends m_2<MobileKeySetupViewModel> implements p_2<q.c.c.m.a, q.c.c.j.a, MobileKeySetupViewModel> {
    public static final MobileKeyActionsViewModelFactory INSTANCE = new MobileKeyActionsViewModelFactory();

    MobileKeyActionsViewModelFactory() {
        super(2);
    }

    @Override
    public final MobileKeySetupViewModel invoke(q.c.c.m.a scope, q.c.c.j.a parameters) {
        l_2.e(scope, "$receiver");
        l_2.e(parameters, "<name for destructuring parameter 0>");
        // As in MobileKeyViewModelFactory, the caller must supply the first argument as a t_2, or
        // the cast throws ClassCastException.
        return new MobileKeySetupViewModel((t_2) parameters.a(), (AppPreferences) scope.e(a0.b(AppPreferences.class), null, null));
    }
}
