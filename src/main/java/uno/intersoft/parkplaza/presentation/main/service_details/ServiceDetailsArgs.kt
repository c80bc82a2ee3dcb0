package uno.intersoft.parkplaza.presentation.main.service_details

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * What ServiceDirections.toServiceDetail (type 7) hands over: tabIndex is the service's image,
 * sectionId its id, sectionTitle its title.
 */
data class ServiceDetailsArgs(val tabIndex: String?, val sectionId: Long, val sectionTitle: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ServiceDetailsArgs(
            bundle.getString("tabIndex"), bundle.getLong("sectionId"), bundle.getString("sectionTitle"))
    }
}
