package uno.intersoft.parkplaza.presentation.main.service_details

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import uno.intersoft.parkplaza.data.repository.AppPreferences
import uno.intersoft.parkplaza.domain.usecase.ReservationRepository
import uno.intersoft.parkplaza.domain.usecase.ServiceRepository
import uno.intersoft.parkplaza.network.socket.SessionStore
import uno.intersoft.parkplaza.ui.model.ServiceItem
import uno.intersoft.parkplaza.ui.model.ServiceMapper
import uno.intersoft.presentation.Resource
import uno.intersoft.presentation.base.BaseViewModel
import uno.intersoft.presentation.extensions.setError
import uno.intersoft.presentation.extensions.setLoading
import uno.intersoft.presentation.extensions.setSuccess

/** A service of type 7, from the service list the guest opened it on. */
class ServiceDetailsViewModel(
    private val userPreferences: AppPreferences,
    private val serviceRepository: ServiceRepository,
    private val reservationRepository: ReservationRepository,
    private val sessionStore: SessionStore
) : BaseViewModel() {

    val service = MutableLiveData<Resource<ServiceItem>>()

    private val disposables = CompositeDisposable()
    private var serviceId = 0L

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /** ServiceDetailsArgs: tabIndex is the service's image, sectionId its id, sectionTitle its title. */
    fun loadService(tabIndex: String?, sectionId: Long, sectionTitle: String?) {
        serviceId = sectionId
        refresh()
    }

    /** The category is not handed over, so 0 asks the cache to look in every list it holds. */
    fun refresh() {
        val companyId = userPreferences.companyId?.toLongOrNull() ?: 0L
        disposables.add(serviceRepository.getService(companyId, 0L, serviceId)
            .doOnSubscribe { service.setLoading() }
            .subscribeOn(Schedulers.io())
            .map { ServiceMapper.toServiceItem(it) }
            .subscribe({ service.setSuccess(it) }, { service.setError(it.message) }))
    }

    /** The page of the description: the name as its heading, then the description's own HTML. */
    fun buildHtml(name: String, description: String?) =
        "<html><body><h3>${TextUtils.htmlEncode(name)}</h3>${description.orEmpty()}</body></html>"
}
