package uno.intersoft.parkplaza.presentation.main.service_reservation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import uno.intersoft.parkplaza.binding.ListItemTimeBinding

/**
 * List adapter for time values. The selected row is tracked by [selectedPosition] and
 * is updated through selection payloads.
 */
class TimeSlotAdapter : ListAdapter<Int, TimeSlotAdapter.TimeSlotViewHolder>(
    TimeSlotDiffCallback()
) {
    /**
     * The tag carries the row's value because the click callback receives only the view.
     */
    var onItemClickListener: OnTimeSlotClickListener? = null
    private var initialBindDone = false

    /**
     * Position of the selected item. Changing it rebinds the previous and the new position
     * with a selection payload.
     */
    var selectedPosition = 0
        set(value) {

            val lastSelected = field
            // The old row is cleared only when the position actually changes, so reassigning the
            // same value sends a single true payload.
            if (lastSelected != value) {
                notifyItemChanged(lastSelected, false)
            }

            field = value
            // The Boolean payload goes to the three-argument onBindViewHolder, which only toggles
            // selection instead of rebinding the row.
            notifyItemChanged(field, true)
        }

    /**
     * Click listener for a bound row; forwards the click to [onItemClickListener].
     */
    private fun createClickListener(position: Int): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(view: View) {
                onItemClickListener?.onItemClick(view)
            }

        }
    }

    fun getTimeValueAt(position: Int): Int {
        return getItem(position)
    }

    override fun onBindViewHolder(holder: TimeSlotViewHolder, position: Int) {
        val item = getItem(position)
        holder.run {
            // Row 0 binds as selected only on the very first bind. After that, initialBindDone
            // stays true, so a later full rebind of row 0 shows it unselected until a payload
            // arrives.
            bind(createClickListener(item), item, !initialBindDone && position == 0)
        }
        initialBindDone = true
        holder.itemView.tag = item
    }

    override fun onBindViewHolder(holder: TimeSlotViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            val item = getItem(position)
            holder.run {
                bind(createClickListener(item), item, position == selectedPosition)
                if (!initialBindDone && position == 0) {
                    holder.setSelectedState(true)
                    initialBindDone = true
                }
            }
            holder.itemView.tag = item
        }
        else {
            // Only the first payload is read. When several notifications are merged before a bind,
            // the earliest value wins.
            val selected = payloads.first() as Boolean
            holder.setSelectedState(selected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeSlotViewHolder {
        val binding = ListItemTimeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TimeSlotViewHolder(
            binding
        )
    }

    /**
     * Creates and binds views to the data item the view will be showing. (ViewHolder)
     */
    class TimeSlotViewHolder(
        private val binding: ListItemTimeBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(listener: View.OnClickListener, item: Int, selected: Boolean) {
            binding.setClickListener(listener)
            binding.setTimeUnit(item)
            binding.setIsSelected(selected)
            binding.executePendingBindings()
        }

        fun setSelectedState(selected: Boolean) {
            binding.setIsSelected(selected)
            binding.executePendingBindings()
        }
    }

    /**
     * Custom listener that handles clicks on [TimeSlotAdapter] items.
     */
    interface OnTimeSlotClickListener {
        fun onItemClick(v: View)
    }
}
