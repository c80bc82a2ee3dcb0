/*
 * OrderMapper copies each OrderEntity's id, status, date and items unchanged into an OrderDetails,
 * keeping the list's order; @JvmStatic lets Java call both statically.
 */
package uno.intersoft.parkplaza.model.ui

import uno.intersoft.parkplaza.domain.entity.OrderEntity

/**
 * An order as the order screens show it.
 */
data class OrderDetails(val id: Long, val status: Int?, val date: String?, val items: List<OrderItem>?)

object OrderMapper {
    @JvmStatic
    fun toOrderDetails(order: OrderEntity): OrderDetails = OrderDetails(order.id, order.status, order.date, order.items)

    @JvmStatic
    fun toOrderDetailsList(orders: List<OrderEntity>): List<OrderDetails> = orders.map { toOrderDetails(it) }
}
