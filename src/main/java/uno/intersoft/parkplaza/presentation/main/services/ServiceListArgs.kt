package uno.intersoft.parkplaza.presentation.main.services

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The category list's action (CategoryListFragmentDirections) writes countryName, companyId and
 * categoryId. The service list passes (filter, categoryId, subcategoryId) on to
 * ServiceViewModel.loadServices(countryName, categoryId, serviceId) and getCategory(serviceId,
 * categoryId), whose use cases take the category first and the company second; so filter is the
 * country name, categoryId the category and subcategoryId the company.
 */
data class ServiceListArgs(val filter: String, val categoryId: Long, val subcategoryId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ServiceListArgs(
            bundle.getString("countryName").orEmpty(), bundle.getLong("categoryId"), bundle.getLong("companyId"))
    }
}
