package uno.intersoft.parkplaza.presentation.main.orders

import androidx.navigation.NavDirections
import uno.intersoft.parkplaza.R
import uno.intersoft.presentation.base.LongArgumentAction

/**
 * Navigation out of the order list: to one order's details.
 */
object OrderListFragmentDirections {
    @JvmStatic
    fun actionToOrderDetails(orderId: Long): NavDirections =
        LongArgumentAction(R.id.action_orderListFragment_to_orderDetailsFragment, "orderId", orderId)
}
