package uno.intersoft.parkplaza.presentation.main.order_details

import l.a.s.f_2
import uno.intersoft.parkplaza.domain.entity.OrderEntity
import uno.intersoft.parkplaza.model.ui.OrderDetails
import uno.intersoft.parkplaza.model.ui.OrderMapper

/**
 * Does the same conversion as OrderItemToOrderMapper, applied to the result of updateOrder.
 */
internal object OrderItemToOrderMapperAlt: f_2<OrderEntity, OrderDetails> {

    override fun a(it: OrderEntity): OrderDetails {

        return OrderMapper.toOrderDetails(it)
    }
}
