/*
 * Lists dates for the vertical date picker and keeps one row highlighted as the selection.
 * setSelectedIndex sends the payload false to the old row and true to the new row. The payload
 * branch of onBindViewHolder then toggles only the highlight and does not rebind. Row clicks are
 * passed on as the clicked view to the one listener set through setClickListener.
 */
package uno.intersoft.parkplaza.presentation.main.mobile_key

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import java.util.Date

import uno.intersoft.parkplaza.binding.ListItemMobileKeyDateBinding

class DateAdapter : ListAdapter<Date, DateAdapter.DateViewHolder>(DateDiffCallback()) {

    private var clickListener: OnDateClickListener? = null

    /**
     * Starts at 0, the first row, and changes only through setSelectedIndex.
     */
    private var selectedIndex = 0

    /**
     * A one-time flag, so the forced highlight of row 0 happens only on the first full bind of
     * that row.
     */
    private var firstItemSelected = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ListItemMobileKeyDateBinding = ListItemMobileKeyDateBinding.inflate(layoutInflater, parent, false)
        return DateViewHolder(binding)
    }

    /**
     * RecyclerView calls the payload overload below, which replaces the default that would forward
     * here. This version runs only on a direct call and leaves the row unhighlighted.
     */
    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        val date = getDateAt(position)
        holder.bind(createClickListener(date), date)
        holder.itemView.tag = date
    }

    override fun onBindViewHolder(
        holder: DateViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A full bind highlights the selected row. Position 0 is highlighted on its first full bind
        // per adapter, so the initial selection shows before any scroll.
        if (payloads.isEmpty()) {
            val date = getDateAt(position)
            holder.bind(createClickListener(date), date)
            if (position == selectedIndex) holder.setHighlighted(true)

            if (!firstItemSelected) {
                if (position == 0) {
                    holder.setHighlighted(true)
                    firstItemSelected = true
                }
            }
            holder.itemView.tag = date
        } else {
            // Payloads here come only from setSelectedIndex, and only the first one is read.
            val isHighlighted = payloads[0] as Boolean
            holder.setHighlighted(isHighlighted)
        }
    }

    /**
     * The date is not passed on. The receiver works out the position from the clicked view.
     */
    private fun createClickListener(date: Date): View.OnClickListener {
        return View.OnClickListener {
            clickListener?.onClick(it)
        }
    }

    /**
     * If row 2 is selected and the new index is 5, row 2 is notified with false and row 5 with
     * true. When the index does not change, only true is sent again.
     */
    fun setSelectedIndex(newIndex: Int) {
        val oldIndex = selectedIndex
        if (oldIndex != newIndex) {
            notifyItemChanged(oldIndex, false)
        }
        selectedIndex = newIndex
        notifyItemChanged(newIndex, true)
    }

    interface OnDateClickListener {
        fun onClick(view: View)
    }

    fun getClickListener(): OnDateClickListener? = clickListener

    fun setClickListener(listener: OnDateClickListener?) {
        clickListener = listener
    }

    fun getDateAt(pos: Int): Date = getItem(pos)

    fun getSelectedIndex(): Int = selectedIndex

    class DateViewHolder(private val binding: ListItemMobileKeyDateBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The highlight is reset so that a recycled holder does not keep an old highlight, and the
         * caller applies the selection after this. executePendingBindings applies the values at
         * once instead of on the next frame.
         */
        fun bind(listener: View.OnClickListener, date: Date) {
            binding.setDate(date)
            binding.setClickListener(listener)
            binding.setHighlighted(false)
            binding.executePendingBindings()
        }

        fun setHighlighted(isHighlighted: Boolean) {
            binding.setHighlighted(isHighlighted)
            binding.executePendingBindings()
        }
    }
}
