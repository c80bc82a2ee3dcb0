package uno.intersoft.parkplaza.presentation.main.services_menu

/** The view types of the service menu's rows. */
object ViewTypes {
    fun header() = 0

    fun row() = 1
}
