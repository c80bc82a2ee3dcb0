package uno.intersoft.parkplaza.presentation.main.service_reservation_predefined

import androidx.recyclerview.widget.DiffUtil
import uno.intersoft.parkplaza.domain.model.ServiceReservationItem

/** Predefined dates are the same when they are at the same time and read the same. */
class DateTimeDiffCallback : DiffUtil.ItemCallback<ServiceReservationItem>() {
    override fun areItemsTheSame(oldItem: ServiceReservationItem, newItem: ServiceReservationItem) =
        oldItem.date == newItem.date

    override fun areContentsTheSame(oldItem: ServiceReservationItem, newItem: ServiceReservationItem) =
        oldItem.date == newItem.date && oldItem.dateText == newItem.dateText
}
