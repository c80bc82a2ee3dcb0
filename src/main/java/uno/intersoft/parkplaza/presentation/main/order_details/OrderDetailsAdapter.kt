/*
 * Binds each line of an order into an order row through data binding. Lines are diffed by name, so
 * two lines with the same name count as the same row.
 */
package uno.intersoft.parkplaza.presentation.main.order_details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import uno.intersoft.parkplaza.binding.OrderItemBinding
import uno.intersoft.parkplaza.model.ui.OrderDetails
import uno.intersoft.parkplaza.model.ui.OrderItem

/**
 * The lines of one order, each in an order row showing how many of which service.
 */
class OrderDetailsAdapter(order: OrderDetails) :
    ListAdapter<OrderItem, OrderDetailsAdapter.ItemViewHolder>(ItemDiffCallback) {

    class ItemViewHolder(val binding: OrderItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(OrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        with(holder.binding) {
            // executePendingBindings applies the item at once instead of on the next frame, so the
            // row is filled before the list measures it.
            setItem(getItem(position))
            executePendingBindings()
        }
    }

    private object ItemDiffCallback : DiffUtil.ItemCallback<OrderItem>() {
        /**
         * The name serves as the key; a line that keeps its name but changes its quantity is
         * updated in place rather than removed and inserted again.
         */
        override fun areItemsTheSame(oldItem: OrderItem, newItem: OrderItem) = oldItem.name == newItem.name

        override fun areContentsTheSame(oldItem: OrderItem, newItem: OrderItem) =
            oldItem.name == newItem.name && oldItem.quantity == newItem.quantity
    }
}
