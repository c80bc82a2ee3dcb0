package uno.intersoft.parkplaza.presentation.main.web_view

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The web page screen's navigation arguments: the address to load, under "link" (required).
 */
data class WebViewArgs(val link: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = WebViewArgs(requireNotNull(bundle.getString("link")) { "No \"link\" argument" })
    }
}
