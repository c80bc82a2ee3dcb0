package uno.intersoft.parkplaza.presentation.main.order_details

import l.a.s.f_2
import uno.intersoft.parkplaza.domain.entity.OrderEntity
import uno.intersoft.parkplaza.model.ui.OrderDetails
import uno.intersoft.parkplaza.model.ui.OrderMapper

/**
 * Converts one order entity into its UI details through OrderMapper.
 */
internal object OrderItemToOrderMapper: f_2<OrderEntity, OrderDetails> {

    override fun a(it: OrderEntity): OrderDetails {

        return OrderMapper.toOrderDetails(it)
    }
}
