package uno.intersoft.parkplaza.network.socket

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import uno.intersoft.parkplaza.model.ui.OrderNotifyInfo
import uno.intersoft.parkplaza.network.socket.response.NotifyState
import uno.intersoft.parkplaza.network.socket.response.OrderNotification

/**
 * The guest's session channel: session states, order changes and chat messages, as streams the
 * screens observe. One instance lives for the whole app; what is posted reaches every observer.
 */
class SessionStore {
    private val snapshots = PublishProcessor.create<NotifyState>()
    private val notifications = PublishProcessor.create<OrderNotification>()
    private val messages = PublishProcessor.create<OrderNotifyInfo>()

    fun observeSocketResponseSnapshot(): Flowable<NotifyState> = snapshots.onBackpressureLatest()

    fun observeSocketResponseNotify(): Flowable<OrderNotification> = notifications.onBackpressureLatest()

    fun observeSocketResponseMessages(): Flowable<OrderNotifyInfo> = messages.onBackpressureBuffer()

    fun postSnapshot(state: NotifyState) = snapshots.onNext(state)

    fun postNotify(notification: OrderNotification) = notifications.onNext(notification)

    fun postMessage(message: OrderNotifyInfo) = messages.onNext(message)
}
