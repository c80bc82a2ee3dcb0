package uno.intersoft.parkplaza.utilities

/** Told the position of the item a slider has come to rest on. */
interface OnSliderPositionListener {
    fun onPositionChanged(position: Int)
}
