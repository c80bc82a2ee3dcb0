/*
 * Backs the order details screen. loadOrderDetails fetches one order, maps it to OrderDetails and
 * publishes it, then starts fetchOrderStatus. fetchOrderStatus reads back the published details,
 * turns them into an entity, sets the fetched status on it and sends it through submitOrder, whose
 * result replaces the published details. Socket notifications of type 1 rerun the status fetch for
 * the order last passed to selectOrder. Every Rx chain is held in one CompositeDisposable, which
 * onCleared disposes.
 */
package uno.intersoft.parkplaza.presentation.main.order_details

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import uno.intersoft.parkplaza.data.repository.AppPreferences
import uno.intersoft.parkplaza.domain.entity.OrderDetailsListMapper
import uno.intersoft.parkplaza.domain.entity.OrderEntity
import uno.intersoft.parkplaza.domain.usecase.OrderRepository
import uno.intersoft.parkplaza.model.ui.OrderDetails
import uno.intersoft.parkplaza.model.ui.OrderItem
import uno.intersoft.parkplaza.model.ui.OrderNotifyInfo
import uno.intersoft.parkplaza.network.socket.SessionStore
import uno.intersoft.parkplaza.network.socket.response.OrderNotification
import uno.intersoft.parkplaza.utilities.Event
import uno.intersoft.presentation.Resource
import uno.intersoft.presentation.base.BaseViewModel
import uno.intersoft.presentation.extensions.setError
import uno.intersoft.presentation.extensions.setLoading
import uno.intersoft.presentation.extensions.setSuccess

class OrderDetailsViewModel(

    private val orderUseCase: OrderRepository,
    private val userPreferences: AppPreferences,
    private val socketRepository: SessionStore
) : BaseViewModel() {

    /**
     * Holds the Loading, Success or Error state of the details. Both loadOrderDetails and
     * submitOrder write it, so a successful update replaces the loaded value.
     */
    private val orderDetailsResult = MutableLiveData<Resource<OrderDetails>>()

    fun getOrderDetailsResult(): MutableLiveData<Resource<OrderDetails>> {
        return orderDetailsResult
    }

    /**
     * Written only by fetchOrderStatus and not exposed by this class. The status reaches the view
     * only through the details it is applied to.
     */
    private val orderStatusResult = MutableLiveData<Resource<Int>>()

    /**
     * fromPublisher subscribes to the socket stream only while the LiveData has active observers,
     * and cancels when they go away.
     */
    private val socketNotify: LiveData<OrderNotification> =
        LiveDataReactiveStreams.fromPublisher(socketRepository.observeSocketResponseNotify())

    /**
     * The socket message stream, wrapped in Event before getOrderResultHolder hands it out.
     */
    private val orderResultHolder = Event(LiveDataReactiveStreams.fromPublisher(socketRepository.observeSocketResponseMessages()))

    fun getOrderResultHolder(): Event<LiveData<OrderNotifyInfo>> {

        return orderResultHolder
    }

    fun getSocketNotify(): LiveData<OrderNotification> {

        return socketNotify
    }

    /**
     * The selected order id
     */
    private var selectedOrderId: Long = 0

    /**
     * After dispose, any further add disposes the new chain at once and returns false. That value
     * is what the Boolean-returning methods here pass back.
     */
    private val disposables = CompositeDisposable()

    /**
     * Records the id that later socket-driven status fetches use, clears the stored current screen
     * name and starts the load. Until this runs, the id is 0.
     */
    fun selectOrder(selectedOrderId: Long,) {

        userPreferences.currentScreen = ""

        this.selectedOrderId = selectedOrderId

        loadOrderDetails(selectedOrderId)
    }

    /**
     * Only type 1 triggers work, refetching the status of the selected order. Every other type is
     * ignored.
     */
    fun onSocketNotify(notify: OrderNotification) {

        when (notify.type) {

            1 -> {

                fetchOrderStatus(selectedOrderId)
            }
        }
    }

    /**
     * The token is read with !!, so a null token throws before anything is subscribed. That
     * exception reaches the caller rather than the error callback.
     */
    private fun fetchOrderStatus(selectedOrderId: Long): Boolean {

        return disposables.add(

            orderUseCase.getOrderStatus(
                selectedOrderId,
                userPreferences.accessToken!!,
                "Android"
            )
                .doOnSubscribe { orderStatusResult.setLoading() }
                .subscribeOn(Schedulers.io())
                .subscribe({ orderStatus ->

                    orderStatusResult.setSuccess(orderStatus)

                    // The fetched status is applied to the details already published.
                    // Without data there (still loading, or the load failed) it is not applied.
                    val order = getOrderDetailsResult().value

                    val orderItem = order?.data?.let {

                        OrderDetailsListMapper.toOrderEntity(
                            it
                        )
                    }

                    if (orderItem == null) return@subscribe
                    // The entity sent to updateOrder is rebuilt from the published OrderDetails,
                    // not taken from what getOrder returned.
                    orderItem.status = orderStatus

                    submitOrder(orderItem = orderItem)
                }, {
                    orderStatusResult.setError(
                        it.message
                    )
                })
        )
    }

    fun openChat(order: OrderDetails) {

        navigate(OrderDetailsFragmentDirections.actionToChat(order.id))
    }

    /**
     * Publishes Loading on the details before the update. On success it publishes the mapped
     * result of updateOrder, and on failure the error message, so the updated order replaces the
     * loaded one in the view.
     */
    fun submitOrder(orderItem: OrderEntity): Boolean {

        return disposables.add(

            orderUseCase.updateOrder(orderItem)
                .doOnSubscribe { orderDetailsResult.setLoading() }
                .subscribeOn(Schedulers.io())
                .map(UpdatedOrderEntityMapper)
                .subscribe({ order ->

                    orderDetailsResult.setSuccess(order)
                }, {

                    orderDetailsResult.setError(it.message)
                })
        )
    }

    /**
     * Checks whether the id appears in the comma-separated activeOrderIds list that
     * OrderListViewModel.loadOrders writes. For "12,56," the split gives "12", "56" and an empty
     * piece, so "56" returns true and "5" returns false. A null preference throws
     * NullPointerException through !!.
     */
    fun containsOrderIdentifier(orderIdentifier: String): Boolean {

        userPreferences.activeOrderIds?.split(",")!!.forEach {

            if (it == "$orderIdentifier," || it == orderIdentifier) return true
        }

        return false
    }

    override fun onCleared() {

        disposables.dispose()

        super.onCleared()
    }

    /**
     * Loads the order details by the specified id
     */
    fun loadOrderDetails(orderId: Long): Boolean {

        return disposables.add(

            orderUseCase.getOrder(orderId)
                .doOnSubscribe { orderDetailsResult.setLoading() }
                .subscribeOn(Schedulers.io())
                .map(OrderEntityMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ order ->

                    orderDetailsResult.setSuccess(order)

                    // The status fetch starts only after the details are published, because
                    // fetchOrderStatus applies the status to the value already held in
                    // orderDetailsResult.
                    fetchOrderStatus(orderId)

                }, {
                    orderDetailsResult.setError(
                        it.message
                    )
                })
        )
    }

    /**
     * A single service with quantity 1 shows its bare name, for example "Wash". Otherwise each
     * entry becomes "<quantity>x<name>, ", so [2 Wash, 1 Oil] gives "2xWash, 1xOil" once trimmed,
     * and a lone Wash with quantity 3 gives "3xWash". An empty list gives "", and a null quantity
     * throws through !!.
     */
    fun buildServiceSummary(servicePurchasedList: List<OrderItem>): String {

        var summary = ""

        for (servicePurchased in servicePurchasedList) {

            summary += if (servicePurchasedList.size <= 1 && servicePurchased.quantity!! <= 1) {

                servicePurchased.name
            } else {

                "${servicePurchased.quantity}x${servicePurchased.name}, "
            }
        }

        // Removes the separator left after the last entry. The bare-name case never adds one.
        if (summary.endsWith(", ")) {

            summary = summary.substring(0, summary.length - 2)
        }

        return summary
    }

    /**
     * Sums the quantities and returns them as text: quantities 2 and 1 give "3", and an empty list
     * gives "0". A null quantity throws through !!.
     */
    fun countServices(servicePurchasedList: List<OrderItem>): String {

        var count = 0

        for (servicePurchased in servicePurchasedList) {

            count += servicePurchased.quantity!!
        }

        return count.toString()
    }
}
