/*
 * Shows the notifications list and keeps it in step with the view model's notifications resource,
 * which drives the adapter contents, a loading flag, the swipe-refresh spinner and an error
 * snackbar. onCreateView wires the app bar, adapter and observer only when a context is present,
 * though the inflated root is returned either way. onActivityCreated then asks the view model for
 * the first refresh, while pull-to-refresh calls loadNotifications instead. Each onResume clears
 * MainActivity's shared notificationStatus flag and reports the screen as opened.
 */
package uno.intersoft.parkplaza.presentation.main.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.viewModel
import uno.intersoft.parkplaza.R
import uno.intersoft.parkplaza.ServiceLocator
import uno.intersoft.parkplaza.binding.FragmentNotificationsBinding
import uno.intersoft.parkplaza.ui.model.NotificationItem
import uno.intersoft.parkplaza.presentation.main.MainActivity
import uno.intersoft.presentation.Resource
import uno.intersoft.presentation.ResourceStatus
import uno.intersoft.presentation.base.BaseFragment
import uno.intersoft.presentation.base.BaseViewModel
import uno.intersoft.presentation.extensions.showSnackbar
import uno.intersoft.presentation.extensions.startRefreshing
import uno.intersoft.presentation.extensions.stopRefreshing

class NotificationsFragment : BaseFragment() {
    private val viewModel: NotificationsViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentNotificationsBinding.inflate(inflater, container, false)

        context?.let {
            ServiceLocator.initialize()

            val notificationListAdapter = NotificationsAdapter(viewModel)

            bindAppBar(binding)
            setupList(binding, notificationListAdapter)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first display, so returning from another screen
        // clears the flag again.
        MainActivity.notificationStatus.value = false
        viewModel.openNotificationsScreen()
    }

    private fun bindAppBar(binding: FragmentNotificationsBinding) {
        binding.appBarLayout.setNavigateUpListener((activity as MainActivity).createNavigateUpListener())
    }

    private fun setupList(
        binding: FragmentNotificationsBinding,
        adapter: NotificationsAdapter
    ) {
        binding.contentNotifications.notificationList.adapter = adapter

        // Bound to viewLifecycleOwner, so the observer is dropped with the view and a recreated
        // view does not stack a second one.
        viewModel.notifications.observe(viewLifecycleOwner, Observer { resource ->
            updateList(resource, adapter, binding)
        })

        binding.contentNotifications.swipeRefreshLayout.setOnRefreshListener { viewModel.loadNotifications() }
    }

    private fun updateList(
        resource: Resource<List<NotificationItem>>?,
        adapter: NotificationsAdapter,
        binding: FragmentNotificationsBinding
    ) {
        resource?.let { res ->
            when (res.status) {
                // Success and ErrorStatus both end the loading state; Idle leaves the flag and
                // spinner exactly as they were.
                ResourceStatus.Success, ResourceStatus.ErrorStatus -> {
                    binding.contentNotifications.isLoading = false
                    binding.contentNotifications.swipeRefreshLayout.stopRefreshing()
                }
                ResourceStatus.Loading -> {
                    binding.contentNotifications.isLoading = true
                    binding.contentNotifications.swipeRefreshLayout.startRefreshing()
                }
                ResourceStatus.Idle -> {}
            }

            // Null and empty data both give false, so a Success with an empty list still shows the
            // empty state.
            binding.contentNotifications.hasItems = !res.data.isNullOrEmpty()

            // An empty list is submitted and clears the rows, but null data keeps whatever the
            // adapter showed before.
            res.data?.let { adapter.submitList(it) }

            // Any error shows the same generic message; the error's own content is not displayed.
            res.error?.let { showSnackbar(getString(R.string.error_general), -1) }
        }
    }

    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }
}
