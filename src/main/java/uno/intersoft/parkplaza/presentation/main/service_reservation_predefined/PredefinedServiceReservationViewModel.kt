package uno.intersoft.parkplaza.presentation.main.service_reservation_predefined

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import io.reactivex.disposables.CompositeDisposable
import uno.intersoft.parkplaza.data.repository.AppPreferences
import uno.intersoft.parkplaza.domain.usecase.ReservationRepository
import uno.intersoft.parkplaza.domain.usecase.ServiceRepository
import uno.intersoft.parkplaza.presentation.main.service_reservation.descriptionHtml
import uno.intersoft.parkplaza.presentation.main.service_reservation.loadReservableService
import uno.intersoft.parkplaza.presentation.main.service_reservation.reserveAt
import uno.intersoft.parkplaza.ui.model.ServiceItem
import uno.intersoft.presentation.Resource
import uno.intersoft.presentation.base.BaseViewModel
import uno.intersoft.presentation.extensions.setError
import uno.intersoft.presentation.extensions.setLoading
import uno.intersoft.presentation.extensions.setSuccess

/**
 * A service reserved at one of its predefined dates: the dates, the picked one (kept in the saved
 * state) and the reservation.
 */
class PredefinedServiceReservationViewModel(
    private val handle: SavedStateHandle,
    private val preferences: AppPreferences,
    private val serviceRepository: ServiceRepository,
    private val reservationRepository: ReservationRepository
) : BaseViewModel() {

    val serviceItemResult = MutableLiveData<Resource<ServiceItem>>()

    var selectedDatePosition: Int
        get() = handle.get<Int>(DATE) ?: 0
        set(value) = handle.set(DATE, value)

    private val disposables = CompositeDisposable()
    private var serviceId = 0L
    private var image: String? = null
    private var title: String? = null

    /** The service id; image and title are the service list's. */
    fun initialize(image: String?, title: String?, id: Long) {
        serviceId = id
        this.image = image
        this.title = title
    }

    /** Loads the service's dates each time the screen comes up, so a date taken meanwhile is gone. */
    fun onLifecycleEvent() {
        serviceItemResult.setLoading()
        disposables.add(loadReservableService(reservationRepository, serviceId, 2, title, image)
            .subscribe({ serviceItemResult.setSuccess(it) }, { serviceItemResult.setError(it.message) }))
    }

    fun buildHtml(description: String?, details: String?) = descriptionHtml(description, details)

    /** Reserves the item at its reservationDate. */
    fun reserve(item: ServiceItem) {
        disposables.add(reserveAt(reservationRepository, item, serviceItemResult))
    }

    override fun onCleared() {
        disposables.dispose()
    }

    private companion object {
        const val DATE = "selectedDatePosition"
    }
}
