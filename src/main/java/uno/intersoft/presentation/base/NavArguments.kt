package uno.intersoft.presentation.base

import android.os.Bundle
import androidx.navigation.NavDirections

/** A navigation action that hands its destination these arguments. */
class ArgumentsAction(private val actionId: Int, private val arguments: Bundle) : NavDirections {
    override fun getActionId() = actionId

    override fun getArguments() = arguments
}

/** A destination's required long argument. */
fun Bundle.requireLong(name: String): Long {
    require(containsKey(name)) { "Required argument \"$name\" is missing" }
    return getLong(name)
}
