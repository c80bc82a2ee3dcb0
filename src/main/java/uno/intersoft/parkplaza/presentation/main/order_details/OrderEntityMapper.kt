/*
 * Adapts OrderMapper.toOrderDetails to RxJava's Function, so loadOrderDetails can pass it straight
 * to map.
 */
package uno.intersoft.parkplaza.presentation.main.order_details

import io.reactivex.functions.Function
import uno.intersoft.parkplaza.domain.entity.OrderEntity
import uno.intersoft.parkplaza.model.ui.OrderDetails
import uno.intersoft.parkplaza.model.ui.OrderMapper

internal object OrderEntityMapper: Function<OrderEntity, OrderDetails> {

    override fun apply(it: OrderEntity): OrderDetails {

        return OrderMapper.toOrderDetails(it)
    }
}
