package uno.intersoft.parkplaza.domain.model

/** An ordered item as the analytics name it: the item's slug and how many were ordered. */
data class CheckoutItem(val name: String, val quantity: Int?)
