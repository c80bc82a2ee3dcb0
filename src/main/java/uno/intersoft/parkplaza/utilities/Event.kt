package uno.intersoft.parkplaza.utilities

/**
 * A value that is handled once: getContentIfNotHandled hands it out the first time only.
 */
class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    fun peekContent(): T = content
}
