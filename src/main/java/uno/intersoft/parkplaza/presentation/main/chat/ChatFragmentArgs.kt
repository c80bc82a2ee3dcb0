package uno.intersoft.parkplaza.presentation.main.chat

import android.os.Bundle
import androidx.navigation.NavArgs
import uno.intersoft.presentation.base.requireLong

/**
 * The chat screen's argument: the id of the order the chat is about.
 */
data class ChatFragmentArgs(val chatArgs: Long) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ChatFragmentArgs(bundle.requireLong("chatArgs"))
    }
}
