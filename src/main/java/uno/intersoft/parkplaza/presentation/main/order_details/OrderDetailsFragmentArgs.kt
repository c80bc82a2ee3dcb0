/*
 * Reads the order's id from the navigation bundle under "orderId", the key that
 * OrderListFragmentDirections writes.
 */
package uno.intersoft.parkplaza.presentation.main.order_details

import android.os.Bundle
import androidx.navigation.NavArgs
import uno.intersoft.presentation.base.requireLong

/**
 * The order details screen's argument: the order's id.
 */
data class OrderDetailsFragmentArgs(val orderId: Long) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = OrderDetailsFragmentArgs(bundle.requireLong("orderId"))
    }
}
