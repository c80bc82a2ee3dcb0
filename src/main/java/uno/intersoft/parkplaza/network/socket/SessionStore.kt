package uno.intersoft.parkplaza.network.socket

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import uno.intersoft.parkplaza.ServiceLocator
import uno.intersoft.parkplaza.data.repository.AppPreferences
import uno.intersoft.parkplaza.model.ui.OrderNotifyInfo
import uno.intersoft.parkplaza.network.socket.response.NotifyState
import uno.intersoft.parkplaza.network.socket.response.OrderNotification

/**
 * The guest's session channel: session states, order changes and chat messages, as streams the
 * screens observe. One instance lives for the whole app; what is posted reaches every observer.
 *
 * While a screen observes and the guest has a session, it listens on the backend's socket
 * (`socket?token=...` beside the API at baseUrl), which sends one event a line: its name
 * ("snapshot", "notify" or "message"), a space and the event as JSON.
 */
class SessionStore(private val baseUrl: String, private val preferences: AppPreferences) {
    private val snapshots = PublishProcessor.create<NotifyState>()
    private val notifications = PublishProcessor.create<OrderNotification>()
    private val messages = PublishProcessor.create<OrderNotifyInfo>()

    private val client = OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build()
    private val json = ServiceLocator.getJson()

    /** The session the socket listens for, while it is open. */
    @Volatile
    private var listening: String? = null

    fun observeSocketResponseSnapshot(): Flowable<NotifyState> = snapshots.onBackpressureLatest().doOnSubscribe { connect() }

    fun observeSocketResponseNotify(): Flowable<OrderNotification> = notifications.onBackpressureLatest().doOnSubscribe { connect() }

    fun observeSocketResponseMessages(): Flowable<OrderNotifyInfo> = messages.onBackpressureBuffer().doOnSubscribe { connect() }

    fun postSnapshot(state: NotifyState) = snapshots.onNext(state)

    fun postNotify(notification: OrderNotification) = notifications.onNext(notification)

    fun postMessage(message: OrderNotifyInfo) = messages.onNext(message)

    /** Opens the socket for the current session, unless it is open for it already. */
    @Synchronized
    fun connect() {
        val token = preferences.accessToken
        if (token.isNullOrEmpty() || token == listening) return
        listening = token
        val request = Request.Builder().url(baseUrl + "socket?token=" + token).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        val source = it.body()?.source()
                        while (it.isSuccessful && source != null && listening == token) {
                            receive(source.readUtf8Line() ?: break)
                        }
                    }
                } catch (e: IOException) {
                    // The backend closed the socket.
                } finally {
                    closed(token)
                }
            }

            override fun onFailure(call: Call, e: IOException) = closed(token)
        })
    }

    private fun receive(line: String) {
        val event = line.substringBefore(' ')
        val body = line.substringAfter(' ')
        when (event) {
            "snapshot" -> json.adapter(NotifyState::class.java).fromJson(body)?.let { postSnapshot(it) }
            "notify" -> json.adapter(OrderNotification::class.java).fromJson(body)?.let { postNotify(it) }
            "message" -> json.adapter(OrderNotifyInfo::class.java).fromJson(body)?.let { postMessage(it) }
        }
    }

    @Synchronized
    private fun closed(token: String) {
        if (listening == token) listening = null
    }
}
