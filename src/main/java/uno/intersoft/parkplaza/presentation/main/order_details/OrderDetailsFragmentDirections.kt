package uno.intersoft.parkplaza.presentation.main.order_details

import androidx.navigation.NavDirections
import uno.intersoft.parkplaza.R
import uno.intersoft.presentation.base.LongArgumentAction

/**
 * Navigation out of an order's details: to the chat about that order, which reads the order's id
 * as its chatArgs.
 */
object OrderDetailsFragmentDirections {
    @JvmStatic
    fun actionToOrderDetails(orderId: Long): NavDirections =
        LongArgumentAction(R.id.action_orderDetailsFragment_to_chatFragment, "chatArgs", orderId)
}
