/*
 * Attaches a snap helper to a RecyclerView and reports the adapter position of the snapped view to
 * a listener. Depending on scrollState, the report comes on every scroll event or only when
 * scrolling comes to rest.
 */
package uno.intersoft.parkplaza.common

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import uno.intersoft.parkplaza.utilities.OnSliderPositionListener
import uno.intersoft.parkplaza.utilities.snap.ScrollState

/**
 * Snaps the list's items with snapHelper and tells listener the position of the snapped item when
 * it changes: during the scroll, or once the list rests (scrollState).
 */
fun RecyclerView.attachSnapHelper(snapHelper: SnapHelper, scrollState: ScrollState, listener: OnSliderPositionListener) {
    snapHelper.attachToRecyclerView(this)
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        // Last reported position; it starts as NO_POSITION, so the first snapped item found is
        // reported.
        private var position = RecyclerView.NO_POSITION

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (scrollState == ScrollState.NOTIFY_ON_SCROLL) notifyPosition(recyclerView)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (scrollState == ScrollState.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
                notifyPosition(recyclerView)
            }
        }

        private fun notifyPosition(recyclerView: RecyclerView) {
            val layoutManager = recyclerView.layoutManager ?: return
            // Nothing is reported while no layout manager is set or the helper finds no view to
            // snap to, as in an empty list.
            val snapped = snapHelper.findSnapView(layoutManager)?.let { layoutManager.getPosition(it) } ?: return
            // Repeats are dropped, so many scroll events while item 3 stays snapped call the
            // listener once.
            if (snapped != position) {
                position = snapped
                listener.onPositionChanged(snapped)
            }
        }
    })
}
