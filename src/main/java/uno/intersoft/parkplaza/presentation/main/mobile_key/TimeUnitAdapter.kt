/*
 * Shows a list of integer time units and tracks which row is selected. Changing selectedPosition
 * sends Boolean payloads, so only the affected rows redraw their highlight and are not fully
 * rebound. A full bind instead compares the row with selectedPosition. A click on any row goes to
 * the single clickListener, and each row's view tag holds its value so the listener can read it
 * from the clicked View.
 */
package uno.intersoft.parkplaza.presentation.main.mobile_key

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import uno.intersoft.parkplaza.binding.ListItemMobileKeyTimeBinding

class TimeUnitAdapter : ListAdapter<Int, TimeUnitAdapter.TimeUnitViewHolder>(IntDiffCallback()) {
    // The first item is preselected only on the very first bind
    private var initialBindDone = false

    /**
     * Setting this from 0 to 3 sends payload false to row 0 and payload true to row 3. Setting it
     * to its current value only sends true again to that row.
     */
    var selectedPosition: Int = 0
        set(value) {
            val prevSelected = field
            if (prevSelected != value)
                notifyItemChanged(prevSelected, false)
            field = value
            notifyItemChanged(value, true)
        }

    class TimeUnitViewHolder(private val binding: ListItemMobileKeyTimeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(listener: View.OnClickListener, timeUnit: Int, selected: Boolean) {
            binding.clickListener = listener
            binding.timeUnit = timeUnit
            binding.selected = selected
            binding.executePendingBindings()
        }

        fun updateSelected(selected: Boolean) {
            binding.selected = selected
            binding.executePendingBindings()
        }
    }

    fun getItemValue(position: Int): Int {
        return getItem(position)
    }

    interface OnItemClickListener {
        fun onClick(view: View)
    }

    /**
     * While this is null, clicks on rows do nothing.
     */
    var clickListener: OnItemClickListener? = null

    private fun createClickListener(timeUnit: Int): View.OnClickListener {
        return View.OnClickListener { v ->
            clickListener?.onClick(v)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeUnitViewHolder {
        return TimeUnitViewHolder(ListItemMobileKeyTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: TimeUnitViewHolder, position: Int) {
        val timeUnit = getItem(position)
        // This two-argument bind highlights only row 0, and only on the first bind. Binds after
        // that never highlight a row.
        holder.bind(createClickListener(timeUnit), timeUnit, !initialBindDone && position == 0)
        initialBindDone = true
        // OnItemClickListener receives only the View, so the row's value is stored in its tag for
        // the listener to read.
        holder.itemView.tag = timeUnit
    }

    override fun onBindViewHolder(holder: TimeUnitViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            val timeUnit = getItem(position)
            holder.bind(createClickListener(timeUnit), timeUnit, position == selectedPosition)
            // The first full bind of row 0 forces the highlight on, whatever the comparison just
            // above gave. That happens only once per adapter.
            if (!initialBindDone && position == 0) {
                holder.updateSelected(true)
                initialBindDone = true
            }
            holder.itemView.tag = timeUnit
        } else {
            // The payload carries the new selection state
            holder.updateSelected(payloads[0] as Boolean)
        }
    }
}
