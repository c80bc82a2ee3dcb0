package uno.intersoft.parkplaza;

import n.h0.c.p_2;
import n.h0.d.a0;
import n.h0.d.l_2;
import n.h0.d.m_2;

import uno.intersoft.parkplaza.core.session.SessionStore;
import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.interactor.OrderRepository;
import uno.intersoft.parkplaza.presentation.main.order_details.OrderDetailsViewModel;

final class OrderDetailsViewModelFactory extends m_2<OrderDetailsViewModel> implements p_2<q.c.c.m.a, q.c.c.j.a, OrderDetailsViewModel> {
    public static final OrderDetailsViewModelFactory INSTANCE = new OrderDetailsViewModelFactory();

    OrderDetailsViewModelFactory() {
        super(2);
    }

    @Override
    public final OrderDetailsViewModel invoke(q.c.c.m.a scope, q.c.c.j.a parameters) {
        l_2.e(scope, "$receiver");
        l_2.e(parameters, "it");
        // The lookups run left to right in constructor order: order repository, preferences, then
        // SessionStore. A lookup that throws skips the remaining ones.
        return new OrderDetailsViewModel((OrderRepository) scope.e(a0.b(OrderRepository.class), null, null), (AppPreferences) scope.e(a0.b(AppPreferences.class), null, null), (SessionStore) scope.e(a0.b(SessionStore.class), null, null));
    }
}
