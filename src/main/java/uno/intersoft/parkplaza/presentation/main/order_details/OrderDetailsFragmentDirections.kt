package uno.intersoft.parkplaza.presentation.main.order_details

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import uno.intersoft.parkplaza.R
import uno.intersoft.presentation.base.ArgumentsAction

/**
 * Navigation out of an order's details: to the chat about that order, which reads the order's id
 * as its chatArgs.
 */
object OrderDetailsFragmentDirections {
    @JvmStatic
    fun actionToChat(orderId: Long): NavDirections =
        ArgumentsAction(R.id.action_orderDetailsFragment_to_chatFragment, bundleOf("chatArgs" to orderId))
}
