package uno.intersoft.parkplaza.presentation.main.services_menu

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import uno.intersoft.parkplaza.R
import uno.intersoft.parkplaza.data.repository.AppPreferences
import uno.intersoft.parkplaza.domain.usecase.ReservationRepository
import uno.intersoft.parkplaza.domain.usecase.ServiceRepository
import uno.intersoft.parkplaza.ui.model.ServiceItem
import uno.intersoft.parkplaza.ui.model.ServiceMapper
import uno.intersoft.parkplaza.utilities.Event
import uno.intersoft.presentation.Resource
import uno.intersoft.presentation.ResourceStatus
import uno.intersoft.presentation.base.BaseViewModel
import uno.intersoft.presentation.extensions.setError
import uno.intersoft.presentation.extensions.setLoading
import uno.intersoft.presentation.extensions.setSuccess

/**
 * A service's menu: its entries from the backend, each with the quantity the guest picks. The
 * checkout button puts what was picked in the cart and opens the checkout, or, with nothing picked,
 * raises emptyCartEvent.
 */
class ServicesMenuViewModel(
    private val serviceRepository: ServiceRepository,
    private val reservationRepository: ReservationRepository,
    private val preferences: AppPreferences
) : BaseViewModel() {

    val services = MutableLiveData<Resource<List<ServiceItem>>>()
    val emptyCartEvent = MutableLiveData<Event<Boolean>>()

    private val disposables = CompositeDisposable()
    private var filter = 0L
    private var header: ServiceItem? = null

    /** The menu of the service with this id. */
    fun setFilter(filter: Long) {
        this.filter = filter
        refreshServices(filter)
    }

    fun refreshServices(filter: Long) {
        services.setLoading()
        disposables.add(serviceRepository.getMenu(filter, "EN")
            .subscribeOn(Schedulers.io())
            .map { ServiceMapper.toServiceItems(it) }
            .subscribe({ services.setSuccess(it) }, { services.setError(it.message) }))
    }

    /** The service whose menu this is, as the header shows it; the cart's items are ordered under it. */
    fun getHeader(countryName: String?, categoryId: String?, filter: Long): ServiceItem =
        ServiceItem(filter, 0, categoryId.orEmpty(), categoryId, null, countryName, "", 0.0).also { header = it }

    /** Every quantity back to 0. */
    fun resetSelection() {
        val list = services.value?.data ?: return
        services.value = Resource(ResourceStatus.Success, list.map { it.copy(quantity = 0) }, null)
    }

    fun onButtonClick() {
        val chosen = services.value?.data.orEmpty().filter { it.quantity > 0 }
        if (chosen.isEmpty()) {
            emptyCartEvent.value = Event(true)
            return
        }
        val service = header ?: getHeader(null, null, filter)
        reservationRepository.setCart(chosen.map { it.copy().apply { products = listOf(service) } })
        navigate(ToCheckout(filter))
    }

    override fun onCleared() {
        disposables.dispose()
    }

    /** The checkout of the cart filled on the menu of the service serviceId. */
    private class ToCheckout(serviceId: Long) : NavDirections {
        private val arguments = bundleOf("args" to serviceId)

        override fun getActionId() = R.id.action_serviceMenuFragment_to_checkoutFragment

        override fun getArguments(): Bundle = arguments
    }
}
