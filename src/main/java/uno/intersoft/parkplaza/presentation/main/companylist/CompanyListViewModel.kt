/*
 * Loads a country's companies on the io scheduler into companies as a loading, success or error
 * Resource; onCleared disposes the pending requests. It also looks up a country's name by id,
 * records this screen in the preferences and logs a Firebase Analytics event.
 */
package uno.intersoft.parkplaza.presentation.main.companylist

import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import uno.intersoft.parkplaza.data.repository.AppPreferences
import uno.intersoft.parkplaza.domain.model.Company
import uno.intersoft.parkplaza.domain.usecase.CompaniesUseCase
import uno.intersoft.parkplaza.domain.usecase.CountryUseCase
import uno.intersoft.presentation.Resource
import uno.intersoft.presentation.base.BaseViewModel
import uno.intersoft.presentation.extensions.setError
import uno.intersoft.presentation.extensions.setLoading
import uno.intersoft.presentation.extensions.setSuccess

/** The hotels and parks of the country picked on the country list. */
class CompanyListViewModel(
    private val countryUseCase: CountryUseCase,
    private val companyUseCase: CompaniesUseCase,
    private val userPreferences: AppPreferences
) : BaseViewModel() {

    val companies = MutableLiveData<Resource<List<Company>>>()

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun openCompanyList(countryName: String, countryId: Long) {
        // The companies are fetched by the country's name; countryId plays no part in the request.
        loadCompanies(countryName)
    }

    /**
     * The value is what disposables.add returns, not the result of the load, which arrives through
     * companies.
     */
    fun loadCompanies(countryName: String) = disposables.add(companyUseCase.getCompanies(countryName)
        .doOnSubscribe { companies.setLoading() }
        .subscribeOn(Schedulers.io())
        .subscribe({ companies.setSuccess(it) }, { companies.setError(it.message) }))

    /** The name of the country with this id, from the countries the country list loaded. */
    fun getCountry(countryId: Long): String? =
        countryUseCase.getCountries(false).blockingGet().firstOrNull { it.id == countryId }?.name

    fun trackCompanyListScreen() {
        // Stores this screen's name as the visible fragment in the preferences.
        userPreferences.visibleFragment = "companyListFragment"
    }

    fun trackCompanyListClick() {
        // Logs the event COMPANY_LIST with no parameters, through the Firebase app's application
        // context.
        FirebaseAnalytics.getInstance(Firebase.app.applicationContext).logEvent("COMPANY_LIST", null)
    }
}
