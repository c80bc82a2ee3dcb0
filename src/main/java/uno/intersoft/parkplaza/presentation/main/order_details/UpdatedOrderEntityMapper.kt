package uno.intersoft.parkplaza.presentation.main.order_details

import io.reactivex.functions.Function
import uno.intersoft.parkplaza.domain.entity.OrderEntity
import uno.intersoft.parkplaza.model.ui.OrderDetails
import uno.intersoft.parkplaza.model.ui.OrderMapper

/**
 * Does the same conversion as OrderEntityMapper, applied to the result of updateOrder.
 */
internal object UpdatedOrderEntityMapper: Function<OrderEntity, OrderDetails> {

    override fun apply(it: OrderEntity): OrderDetails {

        return OrderMapper.toOrderDetails(it)
    }
}
