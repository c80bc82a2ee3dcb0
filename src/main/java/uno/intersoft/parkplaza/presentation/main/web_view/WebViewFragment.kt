/*
 * Shows a web page in a WebView whose swipe-to-refresh spinner follows page loading. onCreateView
 * inflates the binding, reads the "link" argument, stores the refresh layout, wires up-navigation
 * to the host activity, then configures and loads the WebView, in that order because the later
 * steps read the earlier fields. The page URL is the "link" argument when it is non-empty,
 * otherwise the navigation args link. The inner client starts the spinner when a page starts and
 * stops it when the page finishes, turning pull-to-refresh off for two hosts.
 */
package uno.intersoft.parkplaza.presentation.main.web_view

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.koin.androidx.viewmodel.ext.android.getViewModel
import uno.intersoft.parkplaza.ServiceLocator
import uno.intersoft.parkplaza.binding.FragmentWebViewBinding
import uno.intersoft.parkplaza.presentation.login.LoginActivity
import uno.intersoft.parkplaza.presentation.main.MainActivity
import uno.intersoft.parkplaza.presentation.welcome.WelcomeActivity
import uno.intersoft.presentation.base.BaseFragment
import uno.intersoft.presentation.base.BaseViewModel
import uno.intersoft.presentation.extensions.startRefreshing
import uno.intersoft.presentation.extensions.stopRefreshing

class WebViewFragment : BaseFragment() {

    /**
     * Assigned in onCreateView before the client is attached; onPageFinished reads it, so it must
     * exist before any page finishes.
     */
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    private val viewModel by lazy { getViewModel<WebViewModel>() }
    private val args by navArgs<WebViewArgs>()
    /**
     * Null or empty makes setupWebView fall back to args.link.
     */
    private var link: String? = null

    override fun getBaseViewModel(): BaseViewModel = viewModel

    /**
     * Keeps the binding so both callbacks can reach the refresh layout.
     */
    private inner class FragmentWebViewClient(private val binding: FragmentWebViewBinding) : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            binding.contentWebView.swipeRefreshLayout.stopRefreshing()
            // Only hosts are compared, so any path or query on either host matches.
            val host = Uri.parse(url).host
            val webcheckinHost = Uri.parse("https://webcheckin.hotelgroup.example/").host
            // Pull-to-refresh is switched off on the check-in and loyalty pages
            if (host == webcheckinHost || Uri.parse(url).host == Uri.parse("https://loyalty.hotelgroup.example/LoyaltyUser/LogIn?ReturnUrl=%2F%3Ftarget%3Dpoints").host) {
                // Nothing in this class turns it back on, so refresh stays off for later pages in
                // this fragment.
                swipeRefreshLayout.isEnabled = false
                swipeRefreshLayout.isRefreshing = false
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.contentWebView.swipeRefreshLayout.startRefreshing()
        }
    }

    private fun setupAppBarLayout(binding: FragmentWebViewBinding) {
        // An activity of any other type returns early and leaves the up button without a listener.
        binding.appBarLayout.setNavigateUpListener(
                when (val activity = activity) {
                    is MainActivity -> activity.createNavigateUpListener()
                    is LoginActivity -> activity.getBackClickListener()
                    is WelcomeActivity -> activity.backClickListener
                    else -> return
                }
        )
    }

    private fun setupWebView(binding: FragmentWebViewBinding) {
        val webView = binding.contentWebView.webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        when {
            // For example, a "link" argument of "" loads args.link instead.
            link.isNullOrEmpty() -> webView.loadUrl(args.link)
            else -> {
                webView.loadUrl(link!!)
                webView.url
            }
        }
        webView.webViewClient = FragmentWebViewClient(binding)
        WebView.setWebContentsDebuggingEnabled(false)
        // Reload goes through JavaScript, which relies on javaScriptEnabled set above.
        binding.contentWebView.swipeRefreshLayout.setOnRefreshListener { webView.loadUrl("javascript:window.location.reload( true )") }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentWebViewBinding = FragmentWebViewBinding.inflate(inflater, container, false)
        val context = this.context
        // Without a context the view is returned unconfigured and no page is loaded.
        return if (context != null) {
            ServiceLocator.initialize()
            link = arguments?.getString("link")
            swipeRefreshLayout = binding.contentWebView.swipeRefreshLayout
            setupAppBarLayout(binding)
            setupWebView(binding)

            binding.root
        } else {
            binding.root
        }
    }
}
