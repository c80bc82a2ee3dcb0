package uno.intersoft.parkplaza.data.source

import uno.intersoft.parkplaza.ui.model.ServiceItem

/** The guest's cart: what was picked on a service's menu, until it is ordered or emptied. */
class CartCacheDataSource {
    @Volatile
    var items: List<ServiceItem> = emptyList()
}
