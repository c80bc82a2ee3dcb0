/*
 * Copies an OrderDetails' id, status, date and items into a new OrderEntity.
 */
package uno.intersoft.parkplaza.domain.entity

import uno.intersoft.parkplaza.model.ui.OrderDetails

object OrderDetailsListMapper {
    @JvmStatic
    fun toOrderEntity(order: OrderDetails): OrderEntity = OrderEntity(order.id, order.status, order.date, order.items)
}
