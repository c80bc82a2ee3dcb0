package uno.intersoft.parkplaza.presentation.welcome

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import com.squareup.moshi.Moshi
import uno.intersoft.parkplaza.data.repository.AppPreferences
import uno.intersoft.parkplaza.network.socket.SessionStore
import uno.intersoft.parkplaza.network.socket.response.NotifyState
import uno.intersoft.presentation.base.BaseViewModel

/**
 * The welcome: whether it is still to be shown (the first start), and the session states the
 * session channel reports while it is on screen.
 */
class WelcomeViewModel(
    sessionStore: SessionStore,
    private val preferences: AppPreferences,
    moshi: Moshi
) : BaseViewModel() {

    val notifyState: LiveData<NotifyState> =
        LiveDataReactiveStreams.fromPublisher(sessionStore.observeSocketResponseSnapshot())

    val shouldShowWelcome: Boolean
        get() = !preferences.isSplashScreenShown

    fun markWelcomeShown() {
        preferences.isSplashScreenShown = true
    }

    /** State "01": the server ended the guest's session, so the app no longer counts as logged in. */
    fun handleNotifyState(notifyState: NotifyState) {
        preferences.isUserLoggedIn = false
    }
}
