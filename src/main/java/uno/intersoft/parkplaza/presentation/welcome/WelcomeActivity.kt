/*
 * Runs the welcome screen full screen and passes window insets to every child of its root layout.
 * onCreate sets the layout, initialises the ServiceLocator, installs the insets listener and the
 * notify-state observer, and only then switches to full screen. When a result with request code 1
 * comes back and the view model still wants the welcome shown, it marks it shown and replaces
 * itself with MainActivity. backClickListener lets WebViewFragment route up navigation to
 * onBackPressed.
 */
package uno.intersoft.parkplaza.presentation.welcome

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.getViewModel
import uno.intersoft.parkplaza.R
import uno.intersoft.parkplaza.ServiceLocator
import uno.intersoft.parkplaza.ViewIds
import uno.intersoft.parkplaza.binding.ActivityWelcomeBinding
import uno.intersoft.parkplaza.presentation.main.MainActivity
import uno.intersoft.presentation.base.BaseActivity

class WelcomeActivity : BaseActivity() {

    private val viewModel by lazy { getViewModel<WelcomeViewModel>() }

    /**
     * A getter, so each read builds a new listener.
     */
    val backClickListener get() = View.OnClickListener { onBackPressed() }

    private fun setupView(binding: ActivityWelcomeBinding) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Every child gets the insets; they are consumed if any child consumed them
            binding.rootLayout.setOnApplyWindowInsetsListener { v, insets ->
                val vg = v as ViewGroup
                var consumeInsets = false
                for (i in 0 until vg.childCount) {
                    val child = vg.getChildAt(i)
                    // The non-short-circuit `or` still dispatches to every child after one has
                    // consumed the insets.
                    consumeInsets = consumeInsets or child.dispatchApplyWindowInsets(insets).isConsumed
                }
                // With three children where only the second consumes, the flag ends true and the
                // system window insets are consumed.
                if (consumeInsets) insets.consumeSystemWindowInsets() else insets
            }
        }

        // The observer is bound to this activity's lifecycle; states with any code other than "01"
        // are ignored.
        viewModel.notifyState.observe(
            this,
            Observer { notifyState -> if (notifyState.code == "01") viewModel.handleNotifyState(notifyState) }
        )
    }

    /**
     * Changes nothing below Lollipop; the flags go on the view found by ViewIds.rootLayout.
     */
    fun setFullscreen(isFullscreen: Boolean) {
        // 1280 = LAYOUT_STABLE | LAYOUT_FULLSCREEN, 256 = LAYOUT_STABLE
        if (isFullscreen) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                findViewById<FrameLayout>(ViewIds.rootLayout).systemUiVisibility = 1280
            }
        } else if (!isFullscreen && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<FrameLayout>(ViewIds.rootLayout).systemUiVisibility = 256
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with other request codes only reach super.
        if (requestCode == 1 && viewModel.shouldShowWelcome) {
            viewModel.markWelcomeShown()
            startActivity(Intent(this@WelcomeActivity, MainActivity::class.java))
            // Finishing removes this activity, so back from MainActivity does not return here.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_welcome) as ActivityWelcomeBinding
        ServiceLocator.initialize()
        setupView(binding)
        // Called after setContentView because setFullscreen looks up the root view.
        setFullscreen(true)
    }
}
