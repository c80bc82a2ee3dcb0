package uno.intersoft.parkplaza;

import n.h0.c.p_2;
import n.h0.d.a0;
import n.h0.d.l_2;
import n.h0.d.m_2;

import uno.intersoft.parkplaza.account.session.SessionStore;
import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.data.repository.OrderRepository;
import uno.intersoft.parkplaza.presentation.main.orders.OrderListViewModel;

/**
 * Builds an OrderListViewModel from OrderRepository, AppPreferences and SessionStore, in that
 * constructor order.
 */
final class OrdersFactory extends m_2<OrderListViewModel> implements p_2<q.c.c.m.a, q.c.c.j.a, OrderListViewModel> {

    public static final OrdersFactory INSTANCE = new OrdersFactory();

    OrdersFactory() {
        super(2);
    }

    @Override
    public final OrderListViewModel invoke(q.c.c.m.a receiver, q.c.c.j.a it) {
        l_2.e(receiver, "$receiver");
        l_2.e(it, "it");
        // SessionStore goes last here, whereas MainViewModelFactory passes it second.
        return new OrderListViewModel(
                receiver.e(a0.b(OrderRepository.class), null, null),
                receiver.e(a0.b(AppPreferences.class), null, null),
                receiver.e(a0.b(SessionStore.class), null, null));
    }
}
