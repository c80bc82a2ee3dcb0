package uno.intersoft.parkplaza.presentation.main.service_reservation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * What ServiceDirections.toServiceForm (type 3) hands over: carId is the service's image, id its
 * id, hasSchedule its title.
 */
data class ServiceReservationFragmentArgs(val carId: String?, val id: Long, val hasSchedule: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ServiceReservationFragmentArgs(
            bundle.getString("carId"), bundle.getLong("id"), bundle.getString("hasSchedule"))
    }
}
