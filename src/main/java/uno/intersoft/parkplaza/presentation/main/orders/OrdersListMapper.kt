/*
 * Converts a list of order entities to OrderDetails through OrderMapper.
 * OrderListViewModel.loadOrders uses it as a method reference in map.
 */
package uno.intersoft.parkplaza.presentation.main.orders

import uno.intersoft.parkplaza.domain.entity.OrderEntity
import uno.intersoft.parkplaza.model.ui.OrderDetails
import uno.intersoft.parkplaza.model.ui.OrderMapper

object OrdersListMapper {

    fun mapOrderItems(it: List<OrderEntity>): List<OrderDetails> {

        return OrderMapper.toOrderDetailsList(
            it
        )
    }
}
