package uno.intersoft.parkplaza;

import androidx.lifecycle.t_2;

import n.h0.c.p_2;
import n.h0.d.a0;
import n.h0.d.l_2;
import n.h0.d.m_2;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.interactor.UpdateArrivalDateUseCase;
import uno.intersoft.parkplaza.presentation.main.mobile_key.MobileKeyViewModel;

final class MobileKeyViewModelFactory extends m_2<MobileKeyViewModel> implements p_2<q.c.c.m.a, q.c.c.j.a, MobileKeyViewModel> {
    public static final MobileKeyViewModelFactory INSTANCE = new MobileKeyViewModelFactory();

    MobileKeyViewModelFactory() {
        super(2);
    }

    @Override
    public final MobileKeyViewModel invoke(q.c.c.m.a scope, q.c.c.j.a parameters) {
        l_2.e(scope, "$receiver");
        l_2.e(parameters, "<name for destructuring parameter 0>");
        // The first argument comes from the caller's parameters rather than the scope, and it is
        // read before either lookup. A value that is not a t_2 makes the cast throw
        // ClassCastException.
        return new MobileKeyViewModel((t_2) parameters.a(), (AppPreferences) scope.e(a0.b(AppPreferences.class), null, null), (UpdateArrivalDateUseCase) scope.e(a0.b(UpdateArrivalDateUseCase.class), null, null));
    }
}
