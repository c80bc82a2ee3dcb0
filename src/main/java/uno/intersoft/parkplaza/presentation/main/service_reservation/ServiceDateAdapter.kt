/*
 * Feeds a list of ServiceReservationItem days into a RecyclerView and tracks one checked row.
 * Setting selectedIndex sends Boolean payloads to the old and new rows, so the payload bind path
 * flips only the checked state. A full bind resets the row and checks it again only if it is the
 * selected one. Taps are passed on with the tapped view to listener, and the owner decides what a
 * tap selects.
 */
package uno.intersoft.parkplaza.presentation.main.service_reservation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import uno.intersoft.parkplaza.binding.ListItemDateBinding
import uno.intersoft.parkplaza.domain.model.ServiceReservationItem

class ServiceDateAdapter : ListAdapter<ServiceReservationItem, ServiceDateAdapter.DateViewHolder>(ServiceDateDiffCallback()) {

    // region Data Members
    var listener: OnItemClickListener? = null
    // endregion Data Members

    class DateViewHolder(private val binding: ListItemDateBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(listener: View.OnClickListener, item: ServiceReservationItem) {
            binding.apply {
                clickListener = listener
                model = item
                // A full bind always starts unchecked; the selectedIndex check in the payload-less
                // bind turns the selected row back on.
                isChecked = false
                executePendingBindings()
            }
        }

        fun setChecked(isChecked: Boolean) {
            binding.apply {
                this.isChecked = isChecked
                executePendingBindings()
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View)
    }

    // region Custom Methods
    private fun createClickListener(item: ServiceReservationItem): View.OnClickListener {
        return View.OnClickListener {
            listener?.onItemClick(it)
        }
    }
    // endregion Custom Methods

    var selectedIndex: Int = 0
        set(index) {
            // Moving from 0 to 3 sends payload false to row 0 and true to row 3; setting the same
            // index again only resends true to that row.
            val prevIndex = field
            if(prevIndex != index)
                notifyItemChanged(prevIndex, false)
            field = index
            notifyItemChanged(index, true)
        }

    // region Override Methods
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        return DateViewHolder(ListItemDateBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    private var positionBound = false

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        val serviceReservationItem = getItem(position)
        holder.bind(createClickListener(serviceReservationItem), serviceReservationItem)
        holder.itemView.tag = serviceReservationItem
    }

    override fun onBindViewHolder(holder: DateViewHolder, position: Int, payloads: List<Any>) {
        // A full bind checks the row only when it is the selected one.
        if(payloads.isEmpty()) {
            val serviceReservationItem = getItem(position)
            holder.bind(createClickListener(serviceReservationItem), serviceReservationItem)
            if(position == selectedIndex) {
                holder.setChecked(true)
                positionBound = true
            }
            holder.itemView.tag = serviceReservationItem
        } else {
            // Only the first payload is read; it is the Boolean sent by the selectedIndex setter,
            // true for the new row and false for the old one.
            holder.setChecked(payloads[0] as Boolean)
        }
    }
    // endregion Override Methods

    fun getItemAt(index: Int): ServiceReservationItem? {
        // Reads ListAdapter's current list, so an index outside it throws instead of returning
        // null.
        return getItem(index)
    }
}
