/*
 * Shows one order's details, chosen by the orderId navigation argument. onActivityCreated selects
 * that order in the view model and hides the soft keyboard, after onCreateView has wired the
 * toolbar, swipe refresh and observers. Each details resource sets the loading state and, when it
 * carries data, binds a new item adapter. Socket notifications are passed straight back to the
 * view model. The chat-alert icon starts visible if the view model already knows the order id, and
 * turns visible when the holder's LiveData emits a message for this order.
 */
package uno.intersoft.parkplaza.presentation.main.order_details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import uno.intersoft.parkplaza.R
import uno.intersoft.parkplaza.ServiceLocator
import uno.intersoft.parkplaza.binding.FragmentOrderDetailsBinding
import uno.intersoft.parkplaza.model.ui.OrderDetails
import uno.intersoft.parkplaza.presentation.main.MainActivity
import uno.intersoft.presentation.Resource
import uno.intersoft.presentation.ResourceStatus
import uno.intersoft.presentation.base.BaseFragment
import uno.intersoft.presentation.base.BaseViewModel
import uno.intersoft.presentation.extensions.showSnackbar
import uno.intersoft.presentation.extensions.startRefreshing
import uno.intersoft.presentation.extensions.stopRefreshing

class OrderDetailsFragment : BaseFragment() {
    private val viewModel: OrderDetailsViewModel by viewModel()
    private val args: OrderDetailsFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView only when a context is present; setupObservers reads it right
     * after, so that assignment must come first.
     */
    lateinit var hasChatMessage: ImageView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.selectOrder(args.orderId)

        val inputMethodManager =
            activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // onActivityCreated runs after onCreateView has returned binding.root, so view is set by
        // this point.
        inputMethodManager.hideSoftInputFromWindow(view!!.windowToken, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentOrderDetailsBinding.inflate(inflater, container, false)

        context?.let {
            ServiceLocator.initialize()
            hasChatMessage = binding.chatMessageAlert

            setupToolbar(binding)
            setupObservers(binding)
        }

        return binding.root
    }

    private fun setupToolbar(binding: FragmentOrderDetailsBinding) {
        binding.appBarLayout.setDrawerToggleListener((activity as MainActivity).createDrawerToggleListener())
        binding.appBarLayout.setNavigateUpListener((activity as MainActivity).createNavigateUpListener())
        binding.contentOrderDetails.swipeRefreshLayout.setOnRefreshListener {
            // A pull to refresh reloads by the same argument id rather than asking the view model
            // which order is selected.
            viewModel.loadOrderDetails(args.orderId)
        }
    }

    private fun setupObservers(binding: FragmentOrderDetailsBinding) {
        // The root layout binds to the view model directly, before any details arrive.
        binding.viewModel = viewModel
        viewModel.getOrderDetailsResult().observe(viewLifecycleOwner, Observer { resource ->
            updateDetails(resource, binding)
        })
        viewModel.getSocketNotify().observe(viewLifecycleOwner, Observer { notify ->
            Timber.d("notify$notify")
            // Each emission is logged and then handed to the view model; the fragment does not act
            // on it itself.
            viewModel.onSocketNotify(notify)
        })
        // The holder's LiveData brings the session's chat messages.
        viewModel.getOrderResultHolder().peekContent().observe(viewLifecycleOwner, Observer {
            // Messages for other orders are ignored, and nothing here hides the icon again once it
            // is shown.
            if (it.orderId == args.orderId) {
                hasChatMessage.visibility = View.VISIBLE
            }
        })

        // The check uses the id's string form, so orderId 42 is looked up as "42"; INVISIBLE keeps
        // the icon's layout space.
        hasChatMessage.visibility = if (viewModel.containsOrderIdentifier(args.orderId.toString())) View.VISIBLE else View.INVISIBLE
    }

    private fun updateDetails(
        resource: Resource<OrderDetails>?,
        binding: FragmentOrderDetailsBinding
    ) {
        resource?.let { res ->
            when (res.status) {
                ResourceStatus.Success, ResourceStatus.ErrorStatus -> {
                    binding.contentOrderDetails.isLoading = false
                    binding.contentOrderDetails.swipeRefreshLayout.stopRefreshing()
                }
                ResourceStatus.Loading -> {
                    binding.contentOrderDetails.isLoading = true
                    binding.contentOrderDetails.swipeRefreshLayout.startRefreshing()
                }
                ResourceStatus.Idle -> {}
            }

            // Each emission with data builds a fresh adapter, so no rows carry over from a
            // previous load; both the content include and the root binding get the same details.
            res.data?.let {
                val orderDetailsListAdapter = OrderDetailsAdapter(it)
                binding.contentOrderDetails.orderItems.adapter = orderDetailsListAdapter
                binding.contentOrderDetails.viewModel = viewModel
                binding.contentOrderDetails.orderDetails = it
                binding.orderDetails = it
                orderDetailsListAdapter.submitList(it.items)
            }

            // Errors show only the generic message, and any data in the same resource has already
            // been bound above.
            res.error?.let { showSnackbar(getString(R.string.error_general), -1) }
        }
    }

    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }
}
