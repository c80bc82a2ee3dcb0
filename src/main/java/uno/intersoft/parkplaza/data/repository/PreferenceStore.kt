package uno.intersoft.parkplaza.data.repository

import android.content.Context
import android.content.SharedPreferences

/**
 * Holds the shared preferences that every PreferenceModel reads and writes; App.onCreate calls
 * init before any model is used.
 */
class PreferenceStore {
    companion object {
        lateinit var preferences: SharedPreferences

        fun init(context: Context) {
            preferences = context.applicationContext.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
        }
    }
}
