/*
 * Lets DiffUtil match hours or minutes in a time-slot list, where each number is both its identity
 * and its content.
 */
package uno.intersoft.parkplaza.presentation.main.service_reservation

import androidx.recyclerview.widget.DiffUtil

/** Hours and minutes are plain numbers. */
class TimeSlotDiffCallback : DiffUtil.ItemCallback<Int>() {
    override fun areItemsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem

    override fun areContentsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
}
