/*
 * Extension helpers for Android views and fragments. They cover shortening long RecyclerView
 * smooth scrolls, setting a top margin, toggling a text field's read-only state, showing snackbars
 * and switching the swipe-refresh spinner. For snackbars, setupSnackbar observes a LiveData of
 * Event-wrapped string resource ids and resolves each through the fragment's context. It then
 * hands the text to showSnackbar, which anchors the bar on the activity's content view.
 */
package uno.intersoft.presentation.extensions

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import uno.intersoft.parkplaza.utilities.Event

// Jumps to within 10 items of the target first, so the smooth scroll stays short.
fun RecyclerView.betterSmoothScrollToPosition(position: Int) {
    if (layoutManager == null) {
        return
    }

    when (val layoutManager = layoutManager!!) {
        is LinearLayoutManager -> {
            // Example: first visible 50 and position 5 give delta 45, so target is 15. The list
            // jumps there and then smooth-scrolls the last 10 items. With first 5 and position 50,
            // target is 40. Any delta within ±10 leaves target equal to first.
            val first = layoutManager.findFirstVisibleItemPosition()
            val delta = first - position
            var target = first

            if (delta > 10) {
                target = position + 10
            } else if (delta < -10) {
                target = position - 10
            }

            // Only scroll if needed.
            if (target != first) {
                // This jump is instant; the posted smooth scroll runs afterwards, once the jump
                // has been laid out.
                layoutManager.scrollToPosition(target)
            }

            // Smooth-scroll the remaining distance.
            post { smoothScrollToPosition(position) }
        }
        else -> smoothScrollToPosition(position)
    }
}

fun View.setMarginTop(topMargin: Int) {
    // The cast throws unless the current layout params are MarginLayoutParams.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin = topMargin
    // Reassigning the params makes the view request a new layout, so the margin takes effect.
    layoutParams = params
}

/**
 * The input type is applied whether or not isReadOnly is set. A caller making the field editable
 * must pass its real type, or it stays TYPE_NULL.
 */
fun TextInputEditText.setReadOnly(isReadOnly: Boolean, inputType: Int = InputType.TYPE_NULL) {
    isFocusable = !isReadOnly
    isFocusableInTouchMode = !isReadOnly
    setInputType(inputType)
}

fun Fragment.setupSnackbar(
    lifecycleOwner: LifecycleOwner,
    snackbarEvent: LiveData<Event<Int>>,
    duration: Int
) {
    // The observer lives as long as lifecycleOwner. An event whose content getContentIfNotHandled
    // returns as null is skipped, as is any event that arrives while the fragment has no context.
    snackbarEvent.observe(
        lifecycleOwner,
        Observer { event ->
            event.getContentIfNotHandled()?.let { res ->
                context?.let { showSnackbar(it.getString(res), duration) }
            }
        })
}

fun Fragment.showSnackbar(snackbarText: String, duration: Int) {
    // Nothing is shown while the fragment is detached from an activity.
    activity?.let {
        Snackbar.make(it.findViewById<View>(android.R.id.content), snackbarText, duration).show()
    }
}

fun SwipeRefreshLayout.startRefreshing() {
    isRefreshing = true
}

fun SwipeRefreshLayout.stopRefreshing() {
    isRefreshing = false
}
