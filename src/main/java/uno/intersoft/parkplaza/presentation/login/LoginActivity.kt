/*
 * Hosts the login navigation flow. onCreate sets the data-bound layout, initializes the
 * ServiceLocator, builds the navigation graph and then switches to the fullscreen layout. The
 * graph's start destination comes from the launching intent's "loginStartingGraphFragment" extra
 * and defaults to loginNeedFragment. Hosted fragments call back into it for back navigation and
 * for fullscreen toggling.
 */
package uno.intersoft.parkplaza.presentation.login

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import uno.intersoft.parkplaza.R
import uno.intersoft.parkplaza.ServiceLocator
import uno.intersoft.parkplaza.ViewIds
import uno.intersoft.parkplaza.binding.ActivityLoginBinding
import uno.intersoft.presentation.base.BaseActivity

class LoginActivity : BaseActivity() {
    private val viewModel: LoginScreenViewModel by viewModel()

    @Suppress("DEPRECATION")
    private fun setupNavGraph(binding: ActivityLoginBinding) {
        val navHostFragment = supportFragmentManager.findFragmentById(ViewIds.navHostFragment) as NavHostFragment
        val navController = navHostFragment.navController
        val inflater = navController.navInflater
        val navGraph = inflater.inflate(R.xml.nav_graph_login)
        // The start destination is set before the graph is assigned below, because assigning the
        // graph navigates straight to its start destination.
        navGraph.startDestination = intent.getIntExtra("loginStartingGraphFragment", R.id.loginNeedFragment)

        navController.graph = navGraph

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Every child gets the same insets, so a child that consumes them does not stop the
            // rest from seeing them.
            binding.rootLayout.setOnApplyWindowInsetsListener { v, insets ->
                var consumed = false
                for (i in 0 until (v as ViewGroup).childCount) {
                    if (v.getChildAt(i).dispatchApplyWindowInsets(insets).isConsumed) {
                        consumed = true
                    }
                }

                // If any child consumed them, the system window insets are reported as consumed.
                if (consumed) insets.consumeSystemWindowInsets() else insets
            }
        }
    }

    /**
     * Delegates to onBackPressed, so a back button in a fragment layout acts like system back.
     */
    fun getBackClickListener(): View.OnClickListener = View.OnClickListener {
        onBackPressed()
    }

    @Suppress("DEPRECATION")
    fun setFullscreen(fullscreen: Boolean) {
        // LAYOUT_FULLSCREEN lets content draw behind the status bar, and LAYOUT_STABLE keeps the
        // insets steady. Both branches do nothing below Lollipop.
        if (fullscreen) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return
            findViewById<FrameLayout>(ViewIds.rootLayout).systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    )
        } else {
            if (!fullscreen && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return
            findViewById<FrameLayout>(ViewIds.rootLayout).systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // DataBinding
        val activityBinding: ActivityLoginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login)

        // Runs before setupNavGraph, so it precedes attaching the graph that creates the first
        // fragment.
        ServiceLocator.initialize()

        setupNavGraph(activityBinding)
        setFullscreen(true)
    }
}
