package uno.intersoft.parkplaza.presentation.main.checkout

import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import uno.intersoft.parkplaza.R
import uno.intersoft.parkplaza.data.repository.AppPreferences
import uno.intersoft.parkplaza.domain.usecase.ReservationRepository
import uno.intersoft.parkplaza.network.response.ArrivalDateResponse
import uno.intersoft.parkplaza.ui.model.ServiceItem
import uno.intersoft.parkplaza.utilities.Event
import uno.intersoft.presentation.Resource
import uno.intersoft.presentation.ResourceStatus
import uno.intersoft.presentation.base.BaseViewModel
import uno.intersoft.presentation.extensions.setError
import uno.intersoft.presentation.extensions.setLoading
import uno.intersoft.presentation.extensions.setSuccess
import java.util.Locale

/**
 * The checkout of the cart: its items and total, the logged-in guest's name, phone and room, and
 * the order. An order the backend takes leads to the success screen. When nothing in the cart has a
 * price there is no total to show, and the order goes as a request answered in the chat (chatMode).
 */
class CheckoutPresenter(
    private val reservationRepository: ReservationRepository,
    private val preferences: AppPreferences
) : BaseViewModel() {

    val serviceItems = MutableLiveData<Resource<List<ServiceItem>>>()
    val paymentResult = MutableLiveData<Resource<ArrivalDateResponse>>()
    val chatMode = MutableLiveData<Event<Boolean>>()

    val name: String
        get() = listOfNotNull(preferences.userFirstName, preferences.userLastName).filter { it.isNotBlank() }
            .joinToString(" ")
    val phone: String
        get() = preferences.userPhone.orEmpty()
    val roomNumber: String
        get() = preferences.userRoom.orEmpty()

    /** The cart's total, prices times quantities, with two decimals. */
    var total = ""
        private set

    private val disposables = CompositeDisposable()

    /** The cart filled on the menu of the service serviceId. */
    fun setArguments(serviceId: Long) {
        val items = reservationRepository.getCart()
        if (items.isEmpty()) {
            serviceItems.setError("The cart of service $serviceId is empty.")
            return
        }
        val sum = items.sumOf { it.price * it.quantity }
        total = String.format(Locale.US, "%.2f", sum)
        serviceItems.setSuccess(items)
        chatMode.value = Event(sum == 0.0)
    }

    fun submit(name: String, phone: String, roomNumber: String, message: String) {
        paymentResult.setLoading()
        disposables.add(reservationRepository.checkout(name, phone, roomNumber, message)
            .subscribeOn(Schedulers.io())
            .subscribe({
                paymentResult.setSuccess(it)
                if (it.status == 0) navigate(ActionOnlyNavDirections(R.id.action_checkoutFragment_to_checkoutSuccessFragment))
            }, { paymentResult.setError(it.message) }))
    }

    fun clearCart() = reservationRepository.clearCart()

    /** A result already shown is not shown again when the screen comes back. */
    fun onPause() {
        if (paymentResult.value?.status != ResourceStatus.Loading) paymentResult.value = null
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
