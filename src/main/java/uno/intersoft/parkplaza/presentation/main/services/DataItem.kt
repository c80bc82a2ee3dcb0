/*
 * Models the three kinds of row in the service list and tells DiffUtil how to match them. ViewType
 * gives each kind a number.
 */
package uno.intersoft.parkplaza.presentation.main.services

import androidx.recyclerview.widget.DiffUtil
import uno.intersoft.parkplaza.domain.model.FilterItem
import uno.intersoft.parkplaza.ui.model.CategoryItem
import uno.intersoft.parkplaza.ui.model.ServiceItem

/** A row of the service list: the category header, the filter, or a service. */
sealed class DataItem {
    /**
     * Each kind takes its id from the item it wraps, so rows of different kinds can have the same
     * id.
     */
    abstract val id: Long

    data class HeaderItem(val item: CategoryItem) : DataItem() {
        override val id get() = item.id
    }

    data class FilterRowItem(val item: FilterItem) : DataItem() {
        override val id get() = item.id
    }

    data class ServiceRowItem(val item: ServiceItem) : DataItem() {
        override val id get() = item.id
    }
}

class DataItemDiffCallback : DiffUtil.ItemCallback<DataItem>() {
    /**
     * The class is compared first, so a header and a service that share an id are never treated as
     * one row.
     */
    override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem) =
        oldItem::class == newItem::class && oldItem.id == newItem.id

    /**
     * Data-class equality compares the whole wrapped item.
     */
    override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem) = oldItem == newItem
}

object ViewType {
    const val header = 0
    const val filter = 1
    const val service = 2
}
