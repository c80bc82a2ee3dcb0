package uno.intersoft.parkplaza.utilities

/**
 * A value handed out through LiveData that is to be acted on once, such as a result to show.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /** The content the first time, null after that. */
    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    /** The content, whether or not it was handled. */
    fun peekContent(): T = content
}
