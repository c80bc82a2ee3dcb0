package app.log

import timber.log.Timber

/** The app's log: messages go to Timber's planted trees. */
object Logger {

    fun info(message: String) = Timber.i(message)

    fun debug(message: String) = Timber.d(message)
}
