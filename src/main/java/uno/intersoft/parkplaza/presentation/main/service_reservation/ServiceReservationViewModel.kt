/*
 * Runs the free-date reservation screen. initialize loads the service as reservation type 3 into
 * serviceResource. The view reads and writes the picked date, hour and minute through the saved
 * state. reserveService passes the same serviceResource on to reserveAt. Every subscription goes
 * into one CompositeDisposable, which onCleared disposes.
 */
package uno.intersoft.parkplaza.presentation.main.service_reservation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import io.reactivex.disposables.CompositeDisposable
import uno.intersoft.parkplaza.data.repository.AppPreferences
import uno.intersoft.parkplaza.domain.usecase.ReservationRepository
import uno.intersoft.parkplaza.domain.usecase.ServiceRepository
import uno.intersoft.parkplaza.ui.model.ServiceItem
import uno.intersoft.presentation.Resource
import uno.intersoft.presentation.base.BaseViewModel
import uno.intersoft.presentation.extensions.setError
import uno.intersoft.presentation.extensions.setLoading
import uno.intersoft.presentation.extensions.setSuccess

/**
 * A service reserved for a free date and time: its days and the picked day, hour and minute (kept
 * in the saved state), and the reservation.
 */
class ServiceReservationViewModel(
    private val handle: SavedStateHandle,
    private val preferences: AppPreferences,
    private val serviceRepository: ServiceRepository,
    private val reservationRepository: ReservationRepository
) : BaseViewModel() {

    val serviceResource = MutableLiveData<Resource<ServiceItem>>()

    /**
     * The indexes are kept in SavedStateHandle, so a picked slot outlives the process being
     * recreated. A key that was never set reads as 0, which is the first entry of each list.
     */
    val selectedDateIndex: Int
        get() = handle.get<Int>(DATE) ?: 0
    val selectedHourIndex: Int
        get() = handle.get<Int>(HOUR) ?: 0
    val selectedMinuteIndex: Int
        get() = handle.get<Int>(MINUTE) ?: 0

    private val disposables = CompositeDisposable()

    /** The service id; image and title are the service list's. */
    fun initialize(image: String?, id: Long, title: String?) {
        // Loading is set before the subscription starts, so the view shows progress until
        // setSuccess or setError replaces it.
        serviceResource.setLoading()
        // An error keeps only the throwable's message, and that message may be null.
        disposables.add(loadReservableService(reservationRepository, id, 3, title, image)
            .subscribe({ serviceResource.setSuccess(it) }, { serviceResource.setError(it.message) }))
    }

    fun createDescriptionHtml(description: String?, details: String?) = descriptionHtml(description, details)

    fun selectDate(position: Int) = handle.set(DATE, position)

    fun selectHour(position: Int) = handle.set(HOUR, position)

    fun selectMinute(position: Int) = handle.set(MINUTE, position)

    /** Reserves the item at its reservationDate. */
    fun reserveService(item: ServiceItem) {
        disposables.add(reserveAt(reservationRepository, item, serviceResource))
    }

    override fun onCleared() {
        // Disposing cancels any load or reservation still running, so none of their callbacks
        // writes to serviceResource after the view model is cleared.
        disposables.dispose()
    }

    /**
     * Each key matches its property's name, so each index has its own entry in the saved state.
     */
    private companion object {
        const val DATE = "selectedDateIndex"
        const val HOUR = "selectedHourIndex"
        const val MINUTE = "selectedMinuteIndex"
    }
}
