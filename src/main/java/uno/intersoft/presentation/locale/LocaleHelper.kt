package uno.intersoft.presentation.locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Keeps the app in the language it asks its server for ("EN"), whatever the device's locale.
 */
class LocaleHelper {

    private val locale = Locale.ENGLISH

    fun wrap(base: Context): Context {
        val configuration = Configuration(base.resources.configuration)
        configuration.setLocale(locale)
        return base.createConfigurationContext(configuration)
    }

    fun update(context: Context) {
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
