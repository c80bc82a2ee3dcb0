package uno.intersoft.parkplaza

import android.os.Build
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Gives a main screen the main window's look back (dark status-bar icons on the light bar), which
 * the full-screen sign-in screens clear.
 */
fun Fragment.prepareScreen() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
