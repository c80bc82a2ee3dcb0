package uno.intersoft.parkplaza.utilities.snap

/** When a snapping list tells its listener the snapped position: while it scrolls, or once it rests. */
enum class ScrollState {
    NOTIFY_ON_SCROLL,
    NOTIFY_ON_SCROLL_STATE_IDLE
}
