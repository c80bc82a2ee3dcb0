package uno.intersoft.parkplaza.presentation.main.orders

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import uno.intersoft.parkplaza.R
import uno.intersoft.presentation.base.ArgumentsAction

/**
 * Navigation out of the order list: to one order's details.
 */
object OrderListFragmentDirections {
    @JvmStatic
    fun actionToOrderDetails(orderId: Long): NavDirections =
        ArgumentsAction(R.id.action_orderListFragment_to_orderDetailsFragment, bundleOf("orderId" to orderId))
}
