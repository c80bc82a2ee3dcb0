package uno.intersoft.parkplaza;

import n.h0.c.p_2;
import n.h0.d.a0;
import n.h0.d.l_2;
import n.h0.d.m_2;

import uno.intersoft.parkplaza.core.session.SessionStore;
import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.interactor.ChatRepository;
import uno.intersoft.parkplaza.domain.interactor.OrderRepository;
import uno.intersoft.parkplaza.presentation.main.chat.ChatViewModel;

final class ChatViewModelFactory extends m_2<ChatViewModel> implements p_2<q.c.c.m.a, q.c.c.j.a, ChatViewModel> {
    public static final ChatViewModelFactory INSTANCE = new ChatViewModelFactory();

    ChatViewModelFactory() {
        super(2);
    }

    @Override
    public final ChatViewModel invoke(q.c.c.m.a scope, q.c.c.j.a parameters) {
        l_2.e(scope, "$receiver");
        l_2.e(parameters, "it");
        // The locals are fetched in one order but passed in another. ChatViewModel takes
        // preferences, order repository, chat repository, then session store. Keep the call
        // matched to the constructor, not to the lookup order.
        AppPreferences preferences = (AppPreferences) scope.e(a0.b(AppPreferences.class), null, null);
        ChatRepository chatRepository = (ChatRepository) scope.e(a0.b(ChatRepository.class), null, null);
        OrderRepository orderRepository = (OrderRepository) scope.e(a0.b(OrderRepository.class), null, null);
        SessionStore sessionStore = (SessionStore) scope.e(a0.b(SessionStore.class), null, null);
        return new ChatViewModel(preferences, orderRepository, chatRepository, sessionStore);
    }
}
