/*
 * Builds a ChatViewModel from four dependencies resolved by type in the calling Koin scope. The
 * lookups go into locals first, in an order that differs from the constructor's argument order.
 */
package uno.intersoft.parkplaza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uno.intersoft.parkplaza.network.socket.SessionStore;
import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.usecase.ChatRepository;
import uno.intersoft.parkplaza.domain.usecase.OrderRepository;
import uno.intersoft.parkplaza.presentation.main.chat.ChatViewModel;

final class ChatViewModelFactory extends Lambda<ChatViewModel> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, ChatViewModel> {
    public static final ChatViewModelFactory INSTANCE = new ChatViewModelFactory();

    ChatViewModelFactory() {
        super(2);
    }

    @Override
    public final ChatViewModel invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The lookup order here (preferences, chat, orders, session) is not the constructor order.
        // A failing lookup stops the chain at that point, so later ones are not attempted.
        AppPreferences preferences = (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
        ChatRepository chatRepository = (ChatRepository) scope.get(Reflection.getOrCreateKotlinClass(ChatRepository.class), null, null);
        OrderRepository orderRepository = (OrderRepository) scope.get(Reflection.getOrCreateKotlinClass(OrderRepository.class), null, null);
        SessionStore sessionStore = (SessionStore) scope.get(Reflection.getOrCreateKotlinClass(SessionStore.class), null, null);
        // Note the swap: orderRepository goes second and chatRepository third, unlike the order
        // they were fetched in. Keep it matched to ChatViewModel's parameters.
        return new ChatViewModel(preferences, orderRepository, chatRepository, sessionStore);
    }
}
