package uno.intersoft.parkplaza.presentation.main.services_menu

import androidx.recyclerview.widget.DiffUtil

/** Rows are the same when they are of one kind and show the same service; equal when nothing changed. */
class ServiceMenuDiffCallback : DiffUtil.ItemCallback<DataItem>() {
    override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem) =
        oldItem.javaClass == newItem.javaClass && oldItem.item.id == newItem.item.id

    override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem) = oldItem == newItem
}
