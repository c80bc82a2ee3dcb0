/*
 * Lays out a linear list and rescales each attached child by its distance from the list's middle,
 * after every layout pass and every horizontal or vertical scroll. The scroll overrides return the
 * distance the base manager scrolled, unchanged.
 */
package uno.intersoft.parkplaza.utilities

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * A linear layout whose items shrink with their distance from the middle of the list, by up to
 * shrinkAmount of their size at the edge.
 */
class SliderLayoutManager(context: Context, orientation: Int, private val shrinkAmount: Float) :
    LinearLayoutManager(context, orientation, false) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        scaleChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int =
        super.scrollHorizontallyBy(dx, recycler, state).also { scaleChildren() }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int =
        super.scrollVerticallyBy(dy, recycler, state).also { scaleChildren() }

    private fun scaleChildren() {
        val horizontal = orientation == HORIZONTAL
        val middle = (if (horizontal) width else height) / 2f
        // An unmeasured list has zero size, and returning here avoids dividing by zero below.
        if (middle == 0f) return
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childMiddle = if (horizontal) (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            else (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
            // For example, width 1000 gives middle 500. A child centred at 750 with shrinkAmount
            // 0.4 gets 1 - 0.4 × 0.5 = 0.8. At or past the edge the ratio caps at 1, giving 0.6.
            val scale = 1f - shrinkAmount * min(1f, abs(middle - childMiddle) / middle)
            child.scaleX = scale
            child.scaleY = scale
        }
    }
}
