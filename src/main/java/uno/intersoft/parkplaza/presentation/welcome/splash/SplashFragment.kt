/*
 * Shows the splash layout and leaves one second after each resume. On the first start it opens the
 * login activity at its login fragment as request 1. Otherwise it starts MainActivity and finishes
 * the host activity. The Runnable is posted in onResume and removed in onPause, so leaving early
 * cancels the move, and the next resume waits a full second again.
 */
package uno.intersoft.parkplaza.presentation.welcome.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel
import uno.intersoft.parkplaza.R
import uno.intersoft.parkplaza.binding.FragmentSplashBinding
import uno.intersoft.parkplaza.presentation.login.LoginActivity
import uno.intersoft.parkplaza.presentation.main.MainActivity
import uno.intersoft.presentation.base.BaseFragment

/**
 * The welcome graph's start: shows the app's name for a moment, then opens the welcome sign-in
 * (request 1, which WelcomeActivity follows to the main screen) or the main screen.
 */
class SplashFragment : BaseFragment() {

    private val viewModel: SplashViewModel by viewModel()

    private val handler = Handler(Looper.getMainLooper())

    /**
     * requireActivity is safe to call here because onPause removes this Runnable before the
     * fragment can detach.
     */
    private val leave = Runnable {
        val activity = requireActivity()
        if (viewModel.opensWelcome) {
            // The host activity starts the login, so the result of request 1 goes to the
            // activity's onActivityResult.
            activity.startActivityForResult(
                Intent(activity, LoginActivity::class.java).putExtra("loginStartingGraphFragment", R.id.loginFragment),
                1
            )
        } else {
            startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }

    override fun getBaseViewModel() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSplashBinding.inflate(inflater, container, false).root

    override fun onResume() {
        super.onResume()
        handler.postDelayed(leave, 1000)
    }

    override fun onPause() {
        handler.removeCallbacks(leave)
        super.onPause()
    }
}
