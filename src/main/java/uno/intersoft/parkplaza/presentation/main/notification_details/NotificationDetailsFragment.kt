/*
 * Shows one notification's details: a collapsing app bar with its name and an HTML description in
 * a WebView. onCreate picks the source. A non-empty pushNotificationId argument is loaded through
 * loadNotificationEnglish; otherwise the notificationId navigation argument goes to
 * refreshNotification. The view observes the resulting Resource, sets the loading flag from its
 * status, fills the views when data is present and shows a snackbar on error. Destroying the
 * fragment resets MainActivity.notificationStatus to false.
 */
package uno.intersoft.parkplaza.presentation.main.notification_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.navigation.fragment.navArgs
import com.google.android.material.appbar.AppBarLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import uno.intersoft.parkplaza.R
import uno.intersoft.parkplaza.ServiceLocator
import uno.intersoft.parkplaza.ViewIds
import uno.intersoft.parkplaza.binding.FragmentNotificationDetailsBinding
import uno.intersoft.parkplaza.ui.model.NotificationItem
import uno.intersoft.parkplaza.presentation.main.MainActivity
import uno.intersoft.presentation.Resource
import uno.intersoft.presentation.ResourceStatus
import uno.intersoft.presentation.base.BaseFragment
import uno.intersoft.presentation.base.BaseViewModel
import uno.intersoft.presentation.extensions.showSnackbar

class NotificationDetailsFragment : BaseFragment() {
    private val detailsViewModel: NotificationDetailsViewModel by viewModel()
    /**
     * These navigation arguments are read only when no push id is present.
     */
    private val argsViewModel: NotificationDetailsFragmentArgs by navArgs()

    private fun configureViews(binding: FragmentNotificationDetailsBinding) {
        binding.appBarLayout.appBar.addOnOffsetChangedListener(AppBarOffsetListener(binding))
        binding.appBarLayout.setBackVisible(false)

        binding.appBarLayout.setNavigateUpListener(
            (activity as MainActivity).createNavigateUpListener()
        )

        binding.contentNotificationDetails.viewModel = detailsViewModel
    }

    private fun observeDetails(binding: FragmentNotificationDetailsBinding) {
        detailsViewModel.notification.observe(viewLifecycleOwner) { details ->
            renderDetails(details, binding)
        }
    }

    private fun renderDetails(
        resource: Resource<NotificationItem>?,
        binding: FragmentNotificationDetailsBinding
    ) {
        if (resource != null) {
            when (resource.status) {
                // ErrorStatus clears loading exactly as Success does. Idle leaves the current flag
                // unchanged.
                ResourceStatus.Loading -> binding.contentNotificationDetails.loading = true
                ResourceStatus.Success -> binding.contentNotificationDetails.loading = false
                ResourceStatus.ErrorStatus -> binding.contentNotificationDetails.loading = false
                ResourceStatus.Idle -> {}
            }

            // Data and error are checked separately, so a single Resource can both fill the views
            // and show the error snackbar.
            val data = resource.data
            if (data != null) {
                // Title and description must be non-null here, because the !! operator throws on
                // null.
                val html = detailsViewModel.buildDescriptionHtml(data.title!!, data.description!!)
                // With the base URL set to the app's asset folder, relative paths in the HTML
                // resolve against bundled assets. The WebView is looked up by id on the fragment's
                // view, not through the binding.
                view!!.findViewById<WebView>(ViewIds.webView).loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null)

                binding.appBarLayout.setTitle(data.name)
                binding.contentNotificationDetails.setItem(data)
            }

            if (resource.error != null) {
                showSnackbar(getString(R.string.error_general), -1)
            }
        }
    }

    private class AppBarOffsetListener(private val binding: FragmentNotificationDetailsBinding) : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
            // The bar counts as collapsed only when the absolute offset equals the total scroll
            // range. For example, with a range of 300, an offset of -300 gives 0 (collapsed) and
            // an offset of -120 gives -180 (not collapsed).
            binding.appBarLayout.setCollapsed(Math.abs(verticalOffset) - appBarLayout!!.totalScrollRange == 0 )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This reset happens in onDestroy, not onDestroyView, so it runs only when the fragment
        // itself is destroyed, not when its view is recreated.
        MainActivity.notificationStatus.value = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument and an empty string both fall back to the navigation argument.
        val pushId = arguments?.getString("pushNotificationId")

        if (pushId.isNullOrEmpty()) {
            detailsViewModel.refreshNotification(argsViewModel.notificationId)
        } else {
            detailsViewModel.loadNotificationEnglish(pushId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentNotificationDetailsBinding.inflate(inflater, container, false)

        // Without a context, no listeners or observers are attached and the bare layout is
        // returned.
        if (context != null) {
            ServiceLocator.initialize()
            configureViews(binding)
            observeDetails(binding)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getBaseViewModel(): BaseViewModel {
        return detailsViewModel
    }
}
