/*
 * Loads the service list for a country and category into a Resource-wrapped LiveData, and turns a
 * tapped service into a navigation step chosen by its type. loadServices subscribes on the io
 * scheduler and moves the result through loading, then success or error. Every subscription goes
 * into one CompositeDisposable, which onCleared disposes. The filter is kept both in the
 * SavedStateHandle and in a LiveData, and getCategory reads a category synchronously.
 */
package uno.intersoft.parkplaza.presentation.main.services

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import uno.intersoft.parkplaza.data.repository.AppPreferences
import uno.intersoft.parkplaza.domain.model.Category
import uno.intersoft.parkplaza.domain.usecase.CategoriesUseCase
import uno.intersoft.parkplaza.domain.usecase.ServiceRepository
import uno.intersoft.parkplaza.ui.model.CategoryItem
import uno.intersoft.parkplaza.ui.model.CategoryMapper
import uno.intersoft.parkplaza.ui.model.ServiceItem
import uno.intersoft.parkplaza.ui.model.ServiceMapper
import uno.intersoft.presentation.Resource
import uno.intersoft.presentation.base.BaseViewModel
import uno.intersoft.presentation.extensions.setError
import uno.intersoft.presentation.extensions.setLoading
import uno.intersoft.presentation.extensions.setSuccess
import uno.intersoft.presentation.utils.StringUtils

class ServiceViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val categoriesUseCase: CategoriesUseCase,
    private val serviceUseCase: ServiceRepository,
    private val userPreferences: AppPreferences

) : BaseViewModel() {

    private val _services = MutableLiveData<Resource<List<ServiceItem>>>()
    /**
     * Observers see Loading when the request is subscribed, then either Success with the mapped
     * ServiceItems or Error with the throwable's message.
     */
    val services: MutableLiveData<Resource<List<ServiceItem>>>
        get() = _services

    private val _filterName = MutableLiveData<String>()

    /**
     * Holds each loadServices subscription, so the single dispose in onCleared cancels any request
     * still running when the view model is cleared.
     */
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Returns whether the subscription was added to disposables. The language is always requested
     * as "EN". No observeOn is applied, so the success and error callbacks run on the thread the
     * source emits on, not on the caller's thread.
     */
    fun loadServices(countryName: String, categoryId: Long, serviceId: Long): Boolean =
        disposables.add(serviceUseCase.getServices(countryName, categoryId, serviceId, "EN")
            .doOnSubscribe { _services.setLoading() }
            .subscribeOn(Schedulers.io())
            .map { ServiceMapper.toServiceItems(it) }
            .subscribe(
                { _services.setSuccess(it) },
                { _services.setError(it.message) }))

    /**
     * Blocks the calling thread until the category is read from the category list's cache; a
     * category missing there (the process restored on this screen) gives an empty one.
     */
    fun getCategory(serviceId: Long, categoryId: Long): CategoryItem {
        // onErrorReturnItem turns any failure into a default Category, so blockingGet returns it
        // instead of throwing the source's error.
        val category: Category = categoriesUseCase.getCategory(serviceId, categoryId)
            .onErrorReturnItem(Category())
            .blockingGet()
        return CategoryMapper.toCategoryItem(category)
    }

    val filterName: MutableLiveData<String>
        get() = _filterName

    /**
     * Issues a fresh request with the same arguments; the earlier subscription stays in
     * disposables.
     */
    fun refreshServices(countryName: String, categoryId: Long, serviceId: Long) {
        loadServices(countryName, categoryId, serviceId)
    }

    fun setFilter(filter: String) {
        // Writing under "filter" lets the value come back from the SavedStateHandle after the
        // process is recreated. Assigning value directly requires the main thread.
        savedStateHandle["filter"] = filter
        _filterName.value = filter
    }

    fun resetSelection() {
    }

    fun onServiceClicked(serviceItem: ServiceItem) {
        // The event is logged before the type is checked, so it is recorded even when no
        // navigation follows.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
        firebaseAnalytics.logEvent(
            "SRV_${StringUtils.prefixOnlyLetters(serviceItem.name)}", null
        )

        // Types 1, 4 and 6 open the menu, 2 the item list, 3 the form, 5 a document and 7 the
        // detail screen. Any other type returns without navigating.
        val directions: NavDirections = when (serviceItem.type) {
            1, 4, 6 -> ServiceDirections.toServiceMenu(
                serviceItem.image,
                serviceItem.title,
                serviceItem.id
            )
            2 -> {
                // Without items there is nowhere to go
                if (serviceItem.items.isNullOrEmpty()) {
                    resetSelection()
                    return
                }
                ServiceDirections.toServiceItems(
                    serviceItem.image,
                    serviceItem.title,
                    serviceItem.id
                )
            }
            3 -> {
                if (serviceItem.items.isNullOrEmpty()) {
                    resetSelection()
                    return
                }
                ServiceDirections.toServiceForm(
                    serviceItem.image,
                    serviceItem.title,
                    serviceItem.id
                )
            }
            // endsWith is case-sensitive, so "x.pdf" opens the PDF viewer while "x.PDF" opens the
            // web view.
            5 -> if (serviceItem.url.endsWith(".pdf"))
                ServiceDirections.toPdf(serviceItem.url) else ServiceDirections.toWebView(
                serviceItem.url
            )
            7 -> ServiceDirections.toServiceDetail(
                serviceItem.image,
                serviceItem.title,
                serviceItem.id
            )
            else -> return
        }
        navigate(directions)
    }

    fun openServiceList() {
        // Records "serviceListFragment" in preferences as the visible fragment.
        userPreferences.setVisibleFragment("serviceListFragment")
    }

    /**
     * Only the characters at indexes 3 and 4 are read, so a string with "07" there gives "JUL". A
     * null month and any other pair give "". A non-null string shorter than five characters makes
     * substring throw.
     */
    fun toMonthAbbreviation(month: String?) = when (month?.substring(3, 5)) {
        "01" -> "JAN"
        "02" -> "FEB"
        "03" -> "MAR"
        "04" -> "APR"
        "05" -> "MAY"
        "06" -> "JUN"
        "07" -> "JUL"
        "08" -> "AUG"
        "09" -> "SEP"
        "10" -> "OCT"
        "11" -> "NOV"
        "12" -> "DEC"
        else -> ""
    }
}
