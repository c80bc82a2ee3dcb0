package uno.intersoft.parkplaza.presentation.welcome.splash

import uno.intersoft.parkplaza.data.repository.AppPreferences
import uno.intersoft.presentation.base.BaseViewModel

/**
 * Decides where the splash leads: the first start opens the welcome sign-in, later starts go
 * straight to the main screen.
 */
class SplashViewModel(private val preferences: AppPreferences) : BaseViewModel() {

    val opensWelcome: Boolean
        get() = !preferences.isSplashScreenShown
}
