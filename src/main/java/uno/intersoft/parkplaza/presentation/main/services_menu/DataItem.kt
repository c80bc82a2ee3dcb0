package uno.intersoft.parkplaza.presentation.main.services_menu

import uno.intersoft.parkplaza.ui.model.ServiceItem

/** A row of the service menu: the header with the service, or one of its entries. */
sealed class DataItem {
    abstract val item: ServiceItem

    data class HeaderItem(override val item: ServiceItem) : DataItem()

    data class RowItem(override val item: ServiceItem) : DataItem()
}
