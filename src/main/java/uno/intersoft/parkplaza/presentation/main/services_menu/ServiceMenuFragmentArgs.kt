package uno.intersoft.parkplaza.presentation.main.services_menu

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * What ServiceDirections.toServiceMenu hands over: countryName is the service's image, categoryId
 * its title, filter its id (the parent of the menu's entries).
 */
data class ServiceMenuFragmentArgs(val countryName: String?, val categoryId: String?, val filter: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ServiceMenuFragmentArgs(
            bundle.getString("countryName"), bundle.getString("categoryId"), bundle.getLong("filter"))
    }
}
