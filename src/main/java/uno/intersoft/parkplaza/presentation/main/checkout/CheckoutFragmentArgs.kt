package uno.intersoft.parkplaza.presentation.main.checkout

import android.os.Bundle
import androidx.navigation.NavArgs

/** What the service menu hands the checkout: args is the id of the service whose cart is ordered. */
data class CheckoutFragmentArgs(val args: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CheckoutFragmentArgs(bundle.getLong("args"))
    }
}
