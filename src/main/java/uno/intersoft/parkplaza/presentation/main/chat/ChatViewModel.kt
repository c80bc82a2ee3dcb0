/*
 * setArgs has to run first, since it stores the order id that newMessage's filter and postMessage
 * read, and it starts both loads. Each request runs on the io scheduler and ends in its own
 * Resource LiveData as loading, success or error. All subscriptions share one CompositeDisposable,
 * which onCleared disposes. Pushed messages reach the screen through newMessage, and addMessage
 * merges them into messages.
 */
package uno.intersoft.parkplaza.presentation.main.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import uno.intersoft.parkplaza.data.repository.AppPreferences
import uno.intersoft.parkplaza.domain.usecase.ChatRepository
import uno.intersoft.parkplaza.domain.usecase.OrderRepository
import uno.intersoft.parkplaza.model.ui.OrderDetails
import uno.intersoft.parkplaza.model.ui.OrderMapper
import uno.intersoft.parkplaza.model.ui.OrderNotifyInfo
import uno.intersoft.parkplaza.network.socket.SessionStore
import uno.intersoft.presentation.Resource
import uno.intersoft.presentation.base.BaseViewModel
import uno.intersoft.presentation.extensions.setError
import uno.intersoft.presentation.extensions.setLoading
import uno.intersoft.presentation.extensions.setSuccess

/**
 * The chat about one order: its messages from the backend, the guest's new ones sent to it, and
 * the ones the session's channel brings (the hotel's replies and what the guest sent).
 */
class ChatViewModel(
    private val preferences: AppPreferences,
    private val orderUseCase: OrderRepository,
    private val chatUseCase: ChatRepository,
    sessionStore: SessionStore
) : BaseViewModel() {

    val messages = MutableLiveData<Resource<List<OrderNotifyInfo>>>()

    val orderDetails = MutableLiveData<Resource<OrderDetails>>()

    /**
     * The filter reads orderId when each message arrives, not when the view model is built.
     * Messages pushed before setArgs are compared against 0; those pushed after it are compared
     * against the chosen order.
     */
    val newMessage: LiveData<OrderNotifyInfo> =
        LiveDataReactiveStreams.fromPublisher(sessionStore.observeSocketResponseMessages().filter { it.orderId == orderId })

    private var orderId: Long = 0

    private val disposables = CompositeDisposable()

    /** The order to chat about; the chat is now the screen the push filter sees. */
    fun setArgs(orderId: Long) {
        this.orderId = orderId
        preferences.visibleFragment = "ChatFragment"
        disposables.add(
            orderUseCase.getOrder(orderId)
                .subscribeOn(Schedulers.io())
                .map(OrderMapper::toOrderDetails)
                .subscribe({ orderDetails.setSuccess(it) }, { orderDetails.setError(it.message) })
        )
        refresh(false, orderId)
    }

    fun refresh(force: Boolean, orderId: Long) {
        // Unless force is set, a history that is already loaded is kept. A second setArgs call
        // therefore does not fetch it again, while force = true always reloads.
        if (!force && messages.value?.data != null) return
        disposables.add(
            chatUseCase.getMessages(orderId)
                .doOnSubscribe { messages.setLoading() }
                .subscribeOn(Schedulers.io())
                .subscribe({ messages.setSuccess(it) }, { messages.setError(it.message) })
        )
    }

    fun postMessage(text: String) {
        // Success is ignored: the sent message is not added here but arrives through newMessage
        // from the channel. A failure replaces the state of messages with an error.
        disposables.add(
            chatUseCase.postMessage(orderId, text)
                .subscribeOn(Schedulers.io())
                .subscribe({}, { messages.setError(it.message) })
        )
    }

    /** Adds a message to those shown, once. */
    fun addMessage(message: OrderNotifyInfo) {
        val shown = messages.value?.data.orEmpty()
        // Messages are matched by id. With messages 1 and 2 shown, an incoming 2 changes nothing
        // and an incoming 3 gives [1, 2, 3]; before any load the new message becomes the only one.
        if (shown.none { it.id == message.id }) messages.setSuccess(shown + message)
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
