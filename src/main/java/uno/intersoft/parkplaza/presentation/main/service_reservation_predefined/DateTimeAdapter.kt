package uno.intersoft.parkplaza.presentation.main.service_reservation_predefined

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import uno.intersoft.parkplaza.binding.ListItemDateTimeBinding
import uno.intersoft.parkplaza.domain.model.ServiceReservationItem

/**
 * List adapter for service reservation dates. The selected row is tracked by
 * [selectedPosition] and is updated through selection payloads.
 */
class DateTimeAdapter : ListAdapter<ServiceReservationItem, DateTimeAdapter.DateTimeViewHolder>(
    DateTimeDiffCallback()
) {
    var onItemClickListener: OnDateTimeClickListener? = null
    private var initialBindDone = false

    /**
     * Position of the selected item. Changing it rebinds the previous and the new position
     * with a selection payload.
     */
    var selectedPosition = 0
        set(value) {
            val lastSelected = field
            // The old row is cleared only when the position changes, so reassigning the same value
            // sends only a true payload.
            if (lastSelected != value) {
                notifyItemChanged(lastSelected, false)
            }
            field = value
            notifyItemChanged(field, true)
        }

    /**
     * Click listener for a bound row; forwards the click to [onItemClickListener].
     */
    private fun createClickListener(item: ServiceReservationItem): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(v: View) {
                onItemClickListener?.onItemClick(v)
            }
        }
    }

    /**
     * getItem throws for a position outside the current list rather than returning null.
     */
    fun getServiceItemAt(position: Int): ServiceReservationItem? {
        return getItem(position)
    }

    override fun onBindViewHolder(holder: DateTimeViewHolder, position: Int) {
        val item = getItem(position)
        holder.run {
            bind(createClickListener(item), item)
        }
        // The tag carries the item because the click callback receives only the view.
        holder.itemView.tag = item
    }

    override fun onBindViewHolder(holder: DateTimeViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            val item = getItem(position)
            holder.run {
                bind(createClickListener(item), item)
            }
            // bind() always clears selection, so the selected row is marked again here.
            if (position == selectedPosition) {
                holder.setSelectedState(true)
                initialBindDone = true
            }
            holder.itemView.tag = item
        }
        else {
            // Payloads come from selectedPosition and are Booleans. Only the first is used, so
            // with merged payloads the earliest wins.
            val selected = payloads.first() as Boolean
            holder.setSelectedState(selected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateTimeViewHolder {
        val binding = ListItemDateTimeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DateTimeViewHolder(
            binding
        )
    }

    /**
     * Creates and binds views to the data item the view will be showing. (ViewHolder)
     */
    class DateTimeViewHolder(
        private val binding: ListItemDateTimeBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(listener: View.OnClickListener, item: ServiceReservationItem) {
            binding.setClickListener(listener)
            binding.setItem(item)
            // Selection is restored only through setSelectedState, never by a full bind.
            binding.setIsSelected(false)
            binding.executePendingBindings()
        }

        fun setSelectedState(selected: Boolean) {
            binding.setIsSelected(selected)
            binding.executePendingBindings()
        }
    }

    /**
     * Custom listener that handles clicks on [DateTimeAdapter] items.
     */
    interface OnDateTimeClickListener {
        fun onItemClick(v: View)
    }
}
