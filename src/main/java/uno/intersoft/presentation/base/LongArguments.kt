package uno.intersoft.presentation.base

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections

/** A navigation action that hands its destination one long argument. */
data class LongArgumentAction(private val actionId: Int, val name: String, val value: Long) : NavDirections {
    override fun getActionId(): Int = actionId

    override fun getArguments(): Bundle = bundleOf(name to value)
}

/** A destination's required long argument. */
fun Bundle.requireLong(name: String): Long {
    require(containsKey(name)) { "Required argument \"$name\" is missing" }
    return getLong(name)
}
