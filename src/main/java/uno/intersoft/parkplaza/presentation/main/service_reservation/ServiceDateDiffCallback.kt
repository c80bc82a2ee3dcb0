/*
 * Tells DiffUtil how to match reservation dates between two lists: a row's identity is its start
 * date, and its content is its start date, end date and shown text.
 */
package uno.intersoft.parkplaza.presentation.main.service_reservation

import androidx.recyclerview.widget.DiffUtil
import uno.intersoft.parkplaza.domain.model.ServiceReservationItem

/** Reservation dates are the same when they start at the same time. */
class ServiceDateDiffCallback : DiffUtil.ItemCallback<ServiceReservationItem>() {
    /**
     * Two dates with the same start stay one row, so a changed end date or text redraws that row
     * instead of replacing it.
     */
    override fun areItemsTheSame(oldItem: ServiceReservationItem, newItem: ServiceReservationItem) =
        oldItem.date == newItem.date

    override fun areContentsTheSame(oldItem: ServiceReservationItem, newItem: ServiceReservationItem) =
        oldItem.date == newItem.date && oldItem.endDate == newItem.endDate && oldItem.dateText == newItem.dateText
}
