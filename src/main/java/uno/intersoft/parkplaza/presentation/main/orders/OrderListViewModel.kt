/*
 * Loads the order list and publishes it as a Resource for OrderListFragment. loadOrders calls
 * getOrders with the stored token and user id and maps the entities to OrderDetails. It then
 * rewrites the activeOrderIds preference from orders with status 1 before publishing the list. Two
 * socket streams are exposed as LiveData so the fragment can trigger reloads. All chains are held
 * in one CompositeDisposable, which onCleared disposes.
 */
package uno.intersoft.parkplaza.presentation.main.orders

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import uno.intersoft.parkplaza.data.repository.AppPreferences
import uno.intersoft.parkplaza.domain.usecase.OrderRepository
import uno.intersoft.parkplaza.model.ui.OrderDetails
import uno.intersoft.parkplaza.model.ui.OrderItem
import uno.intersoft.parkplaza.model.ui.OrderNotifyInfo
import uno.intersoft.parkplaza.network.socket.SessionStore
import uno.intersoft.parkplaza.network.socket.response.OrderNotification
import uno.intersoft.presentation.Resource
import uno.intersoft.presentation.base.BaseViewModel
import uno.intersoft.presentation.extensions.setError
import uno.intersoft.presentation.extensions.setLoading
import uno.intersoft.presentation.extensions.setSuccess

class OrderListViewModel(

    private val orderUseCase: OrderRepository,
    private val userPreferences: AppPreferences,
    private val socketRepository: SessionStore
) : BaseViewModel() {

    /**
     * Receives Loading on subscribe, then Success with the mapped list or Error with the failure
     * message. The catch in loadOrders also writes Error, with an empty message.
     */
    private val ordersResult = MutableLiveData<Resource<List<OrderDetails>>>()

    fun getOrdersResult(): MutableLiveData<Resource<List<OrderDetails>>> {

        return ordersResult
    }

    private val socketNotify: LiveData<OrderNotification> =
        LiveDataReactiveStreams.fromPublisher(socketRepository.observeSocketResponseNotify())

    fun getSocketNotify(): LiveData<OrderNotification> {

        return socketNotify
    }

    /**
     * Like socketNotify, this subscribes to its socket stream only while an observer is active.
     */
    private val socketMessages: LiveData<OrderNotifyInfo> =
        LiveDataReactiveStreams.fromPublisher(socketRepository.observeSocketResponseMessages())

    fun getSocketMessages(): LiveData<OrderNotifyInfo> {

        return socketMessages
    }

    private val disposables = CompositeDisposable()

    /**
     * Returns Any because the try yields the Boolean from adding to the disposable set, while the
     * catch yields whatever setError returns. The catch covers only exceptions thrown while
     * building the chain, such as a null accessToken or userId through !!. Failures of the request
     * itself go to the error callback.
     */
    fun loadOrders(force: Boolean): Any {

        return try {

            disposables.add(

                orderUseCase.getOrders(
                    force,
                    "",
                    "Android",
                    userPreferences.accessToken!!,
                    2,
                    "1",
                    userPreferences.userId!!,
                    "EN"
                )
                    .doOnSubscribe { ordersResult.setLoading() }
                    .subscribeOn(Schedulers.io())
                    .map(OrdersListMapper::mapOrderItems)
                    .subscribe({

                        // The preference is reset, then rebuilt with "id," for each order whose
                        // status is 1. For example, ids 12 (status 1), 34 (status 2) and 56
                        // (status 1) give "12,56,", the format containsOrderIdentifier splits.
                        // This happens before the list is published.
                        userPreferences.activeOrderIds = ""

                        it.forEach { order ->

                            if (order.status == 1) {

                                userPreferences.activeOrderIds =

                                    userPreferences.activeOrderIds + "${order.id},"
                            }
                        }

                        ordersResult.setSuccess(it)

                    }, {

                        ordersResult.setError(it.message)
                    })
            )
        }catch (throwable: Exception){

            ordersResult.setError("")
        }
    }

    override fun onCleared() {

        disposables.dispose()

        super.onCleared()
    }

    fun navigateToOrderDetails(orderId: Long) {

        navigate(

            OrderListFragmentDirections.actionToOrderDetails(orderId)
        )
    }

    /**
     * Same formatting as OrderDetailsViewModel.buildServiceSummary. A lone service with quantity 1
     * gives its name, and anything else gives "<quantity>x<name>" entries joined by ", ".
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

        if (summary.endsWith(", ")) {

            summary = summary.substring(0, summary.length - 2)
        }

        return summary
    }

    /**
     * Always forces the load, as the manual refresh and socket paths do.
     */
    fun reloadOrders() {

        loadOrders(true)
    }

    /**
     * Called from OrderListFragment.onResume.
     */
    fun setCurrentScreen() {

        userPreferences.currentScreen = "orderListFragment"
    }
}
