/*
 * Shows one header row for the chosen service and one row per sub-service, each row with buttons
 * that change its quantity. updateServices builds the DataItem list and hands it to ListAdapter,
 * which diffs it through ServiceMenuDiffCallback. getItemViewType maps each DataItem subclass to a
 * view type, onCreateViewHolder inflates the matching binding, and onBindViewHolder binds it. The
 * quantity listeners change the bound ServiceItem in place and then ask for a rebind of that
 * position.
 */
package uno.intersoft.parkplaza.presentation.main.services_menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import uno.intersoft.parkplaza.binding.HeaderItemServiceMenuBinding
import uno.intersoft.parkplaza.binding.ListItemServiceMenuBinding
import uno.intersoft.parkplaza.ui.model.ServiceItem

/**
 * Adapter for the service menu: a header followed by one row per service.
 */
class ServiceMenuAdapter(private val viewModel: ServicesMenuViewModel) :
    ListAdapter<DataItem, RecyclerView.ViewHolder>(ServiceMenuDiffCallback()) {

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder) {
            is ServiceItemViewHolder -> {
                // The cast holds because getItemViewType gave this holder the row type for the
                // same position.
                val rowItem = getItem(position) as DataItem.RowItem
                (holder).bind(
                    viewModel,
                    createNoOpListener(rowItem.item.id),
                    createIncrementListener(rowItem, position),
                    createDecrementListener(rowItem, position),
                    rowItem.item
                )
                // The tag lets the bound ServiceItem be read back from the view alone.
                holder.itemView.tag = rowItem.item
            }
            is HeaderViewHolder -> {
                val headerItem = getItem(position) as DataItem.HeaderItem
                (holder).bind(headerItem.item)
                holder.itemView.tag = headerItem.item
            }
        }
    }

    /**
     * The listener captures both the item and the position at bind time. Quantity stops at 99:
     * from 98 one tap gives 99, and further taps do nothing.
     */
    private fun createIncrementListener(item: DataItem.RowItem, position: Int): View.OnClickListener =
        View.OnClickListener {
            if (item.item.quantity < 99) {
                item.item.quantity += 1
                // The payload goes to the three-argument onBindViewHolder, which is not overridden
                // here, so RecyclerView falls back to the full bind above.
                notifyItemChanged(position, item.item.quantity)
            }
        }

    private fun createDecrementListener(item: DataItem.RowItem, position: Int): View.OnClickListener =
        View.OnClickListener {
            // Quantity never drops below 0. At 0 a tap changes nothing and sends no notification.
            if (item.item.quantity > 0) {
                item.item.quantity -= 1
                notifyItemChanged(position, item.item.quantity)
            }
        }

    /**
     * The id is ignored, and every row shares the single NoOpClickListener.
     */
    private fun createNoOpListener(id: Long): View.OnClickListener = NoOpClickListener

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflating with attachToParent false leaves it to RecyclerView to attach the view. Any
        // unknown type throws.
        return when (viewType) {
            ViewTypes.header() -> HeaderViewHolder(
                HeaderItemServiceMenuBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    )
                    , parent, false
                )
            )
            ViewTypes.row() -> ServiceItemViewHolder(
                ListItemServiceMenuBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    )
                    , parent, false
                )
            )
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With no else branch, the compiler requires these two cases to cover every DataItem.
        return when (getItem(position)) {
            is DataItem.RowItem -> ViewTypes.row()
            is DataItem.HeaderItem -> ViewTypes.header()
        }
    }

    /**
     * Submits a header for [serviceItem] followed by one row for each of [services].
     */
    fun updateServices(serviceItem: ServiceItem, services: List<ServiceItem>?) {
        // The header is always at index 0, so the service at index i of services lands at position
        // i + 1.
        val items = mutableListOf<DataItem>()
        items.add(DataItem.HeaderItem(item = serviceItem))
        // A null services list throws here, before submitList is called.
        for (ser in services!!) {
            items.add(DataItem.RowItem(ser))
        }
        // ListAdapter computes the diff against the previous list off the main thread and then
        // dispatches the changes.
        submitList(items)
    }

    /**
     * ViewHolder for a service row with its quantity buttons.
     */
    class ServiceItemViewHolder(
        private val binding: ListItemServiceMenuBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            viewModel: ServicesMenuViewModel,
            listener: View.OnClickListener,
            addQuantityListener: View.OnClickListener,
            subtractQuantityListener: View.OnClickListener,
            item: ServiceItem
        ) {
            binding.viewModel = viewModel
            binding.listener = listener
            binding.addQuantityListener = addQuantityListener
            binding.subtractQuantityListener = subtractQuantityListener
            binding.item = item
            // executePendingBindings applies the new variables now instead of on the next frame,
            // so a recycled view does not briefly show its previous item.
            binding.executePendingBindings()
        }
    }

    class HeaderViewHolder(
        private val binding: HeaderItemServiceMenuBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: ServiceItem
        ) {
            binding.item = item
            // Applied at once for the same reason as in the row holder.
            binding.executePendingBindings()
        }
    }

    /**
     * It holds no state, so one instance serves every row.
     */
    object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // Does nothing
        }
    }
}
