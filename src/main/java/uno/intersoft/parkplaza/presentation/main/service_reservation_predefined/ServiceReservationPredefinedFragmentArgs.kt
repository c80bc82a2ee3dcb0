package uno.intersoft.parkplaza.presentation.main.service_reservation_predefined

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * What ServiceDirections.toServiceItems (type 2) hands over: span is the service's image, radius
 * its title, date its id.
 */
data class ServiceReservationPredefinedFragmentArgs(val span: String?, val radius: String?, val date: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ServiceReservationPredefinedFragmentArgs(
            bundle.getString("span"), bundle.getString("radius"), bundle.getLong("date"))
    }
}
