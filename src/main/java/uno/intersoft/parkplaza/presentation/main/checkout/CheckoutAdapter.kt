/*
 * Shows the cart's items through a ListAdapter. Each submitted list is diffed against the last
 * one, matching rows by id and then comparing them by equality, so only rows that changed are
 * rebound.
 */
package uno.intersoft.parkplaza.presentation.main.checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import uno.intersoft.parkplaza.binding.ListItemCheckoutBinding
import uno.intersoft.parkplaza.ui.model.ServiceItem

/** The items of the order, each with how many were picked. */
class CheckoutAdapter : ListAdapter<ServiceItem, CheckoutAdapter.ItemViewHolder>(ItemDiffCallback()) {

    /**
     * submitList does the diff on a background thread and shows the list only when it is done, so
     * the new items appear on screen a moment later.
     */
    fun submitItems(items: List<ServiceItem>) = submitList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(ListItemCheckoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(getItem(position))

    class ItemViewHolder(private val binding: ListItemCheckoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ServiceItem) {
            // An item without a title shows its name instead; a quantity of 3 reads as x3.
            binding.itemName.text = item.title ?: item.name
            binding.itemQuantity.text = "x${item.quantity}"
        }
    }

    private class ItemDiffCallback : DiffUtil.ItemCallback<ServiceItem>() {
        /**
         * Rows are the same item when their ids match, even if the quantity changed;
         * areContentsTheSame then notices the change and rebinds the row.
         */
        override fun areItemsTheSame(oldItem: ServiceItem, newItem: ServiceItem) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ServiceItem, newItem: ServiceItem) = oldItem == newItem
    }
}
