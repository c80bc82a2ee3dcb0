package uno.intersoft.parkplaza.presentation.main.service_reservation

import androidx.navigation.ActionOnlyNavDirections
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import uno.intersoft.parkplaza.R
import uno.intersoft.parkplaza.domain.model.ServiceReservationItem
import uno.intersoft.parkplaza.domain.usecase.ReservationRepository
import uno.intersoft.parkplaza.ui.model.ServiceItem
import uno.intersoft.presentation.Resource
import uno.intersoft.presentation.base.BaseViewModel
import uno.intersoft.presentation.extensions.setError
import uno.intersoft.presentation.util.DateFormatter

// What both reservation screens share: the service with the dates it offers, its description as
// HTML, and the reservation itself.

/**
 * The service id (titled title, pictured by image) with its description, details and dates. A
 * service without dates gets one dateless item, so its screen shows no pickers.
 */
fun loadReservableService(
    repository: ReservationRepository, id: Long, type: Int, title: String?, image: String?
): Single<ServiceItem> = repository.getReservationOptions(id).subscribeOn(Schedulers.io()).map { options ->
    ServiceItem(id, type, title.orEmpty(), title, options.description, image, "", 0.0).apply {
        details = options.details
        reservationItems = options.reservationItems.orEmpty().ifEmpty { listOf(ServiceReservationItem()) }
        products = listOf(this)
    }
}

/**
 * Reserves the item once at its reservationDate. A reservation the backend takes leads to the
 * success screen; a refused one or a failure is the screen's error.
 */
fun BaseViewModel.reserveAt(repository: ReservationRepository, item: ServiceItem, screen: MutableLiveData<Resource<ServiceItem>>):
    Disposable = repository.reserve(item.id, 1, DateFormatter.format(item.reservationDate!!), "")
    .subscribeOn(Schedulers.io())
    .subscribe({
        if (it.status == 0) navigate(ActionOnlyNavDirections(R.id.action_reservation_to_checkoutSuccessFragment))
        else screen.setError(it.message)
    }, { screen.setError(it.message) })

/** The description and details as a page in the app's book font. */
fun descriptionHtml(description: String?, details: String?): String =
    "<html><head><style type='text/css'>@font-face { font-family: gotham-book; src: url('fonts/gotham_book.otf'); }" +
        "</style></head><body style='font-family: gotham-book; font-size: 14px; color: rgb(66,66,66);'>" +
        listOfNotNull(description, details).joinToString("<br><br>") { android.text.TextUtils.htmlEncode(it) } +
        "</body></html>"
