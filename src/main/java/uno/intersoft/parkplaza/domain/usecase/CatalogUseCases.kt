package uno.intersoft.parkplaza.domain.usecase

import io.reactivex.Single
import uno.intersoft.parkplaza.data.repository.AppPreferences
import uno.intersoft.parkplaza.data.source.CategoryCacheDataSource
import uno.intersoft.parkplaza.data.source.CategoryRemoteDataSource
import uno.intersoft.parkplaza.data.source.CompanyRemoteDataSource
import uno.intersoft.parkplaza.data.source.CountryCacheDataSource
import uno.intersoft.parkplaza.data.source.CountryRemoteDataSource
import uno.intersoft.parkplaza.domain.model.Category
import uno.intersoft.parkplaza.domain.model.Company
import uno.intersoft.parkplaza.domain.model.CountryResponse
import uno.intersoft.parkplaza.domain.model.Service2
import uno.intersoft.parkplaza.domain.repository.ServicesRepository

// What the guest browses: countries, their hotels and parks, their categories and services.

class CountryUseCase(private val remote: CountryRemoteDataSource, private val cache: CountryCacheDataSource) {

    /** The countries last loaded, or the backend's when forceRefresh is set or none were loaded yet. */
    fun getCountries(forceRefresh: Boolean): Single<List<CountryResponse>> {
        val cached = cache.countries
        if (!forceRefresh && cached != null) return Single.just(cached)
        return remote.getCountries("EN").doOnSuccess { cache.countries = it }
    }
}

class CompaniesUseCase(private val remote: CompanyRemoteDataSource) {

    /** The hotels and parks of a country, of every country when countryName is null. */
    fun getCompanies(countryName: String?): Single<List<Company>> = remote.getCompanies(countryName)

    fun getCompany(countryName: String?, companyId: Long): Single<Company> = getCompanies(countryName).map { list ->
        list.firstOrNull { it.id == companyId } ?: throw NoSuchElementException("No company $companyId")
    }
}

class CategoriesUseCase(private val remote: CategoryRemoteDataSource, private val cache: CategoryCacheDataSource) {

    /** The company's categories; the company alone names them, so countryName is not sent. */
    fun getCategories(
        countryName: String?, companyId: Long, deviceId: String, lang: String, devOs: String, appId: Int
    ): Single<List<Category>> =
        remote.getCategories(companyId, deviceId, lang, devOs, appId).doOnSuccess { cache.save(companyId, it) }

    /** A category of the company's list loaded last. */
    fun getCategory(categoryId: Long, companyId: Long): Single<Category> = cache.getCategory(categoryId, companyId)
}

/** Asked for by the category list beside its use cases; it holds the preferences and no rule. */
class PreferencesUseCase(val preferences: AppPreferences)

class ServiceRepository(private val repository: ServicesRepository, private val preferences: AppPreferences) {

    /**
     * The services of a company's category; the category names them, and the app sends no location.
     * The category comes before the company, as in CategoriesUseCase.getCategory (ServiceListArgs).
     */
    fun getServices(countryName: String?, categoryId: Long, companyId: Long, lang: String): Single<List<Service2>> =
        repository.fetchServices(preferences.deviceId, companyId, categoryId, lang, 0f, 0f)

    fun getMenu(serviceParentId: Long, lang: String): Single<List<Service2>> = repository.fetchMenu(serviceParentId, lang)

    fun getService(companyId: Long, categoryId: Long, serviceId: Long): Single<Service2> =
        repository.getService(companyId, categoryId, serviceId)
}
