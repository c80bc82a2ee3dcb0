/*
 * Shows the user's orders. The fragment gets OrderListViewModel lazily through Koin and starts a
 * forced load in onCreate. In onCreateView it binds an adapter, the app bar and observers to the
 * view lifecycle. Pull-to-refresh, socket status notifications and socket messages all call
 * loadOrders(true). The two socket paths share reloadPending, which renderState clears when a load
 * succeeds or fails. renderState turns each Resource into spinner, empty-state, list and snackbar
 * updates.
 */
package uno.intersoft.parkplaza.presentation.main.orders

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.getViewModel
import uno.intersoft.parkplaza.ServiceLocator
import uno.intersoft.parkplaza.R
import uno.intersoft.parkplaza.databinding.FragmentOrderListBinding
import uno.intersoft.parkplaza.model.ui.OrderDetails
import uno.intersoft.parkplaza.model.ui.OrderNotifyInfo
import uno.intersoft.parkplaza.network.socket.response.OrderNotification
import uno.intersoft.parkplaza.presentation.main.MainActivity
import uno.intersoft.presentation.Resource
import uno.intersoft.presentation.ResourceStatus
import uno.intersoft.presentation.base.BaseFragment
import uno.intersoft.presentation.base.BaseViewModel
import uno.intersoft.presentation.extensions.showSnackbar
import uno.intersoft.presentation.extensions.startRefreshing
import uno.intersoft.presentation.extensions.stopRefreshing

class OrderListFragment : BaseFragment() {

    /**
     * Typed Lazy<*> and cast on each access by getViewModel. It is assigned in the init block at
     * the end of the class, so the view model is created on first use, not at construction.
     */
    private val viewModelLazy: Lazy<*>

    private fun getViewModel(): OrderListViewModel {
        return viewModelLazy.value as OrderListViewModel
    }

    /**
     * Set when a socket event starts a reload and cleared when a load ends. Events that arrive
     * during a reload are therefore dropped, not queued.
     */
    private var reloadPending = false

    /**
     * Both listeners come from the hosting activity, so the fragment must be attached to
     * MainActivity or the casts throw ClassCastException.
     */
    private fun setupAppBar(binding: FragmentOrderListBinding) {

        binding.appBarLayout.setDrawerToggleListener((activity as MainActivity).createDrawerToggleListener())
        binding.appBarLayout.setNavigateUpListener((activity as MainActivity).createNavigateUpListener())
    }

    private fun bindListeners(orderListAdapter: OrderListAdapter, binding: FragmentOrderListBinding) {

        with(binding) {

            contentOrders.orderList.adapter = orderListAdapter

            // Observers tied to viewLifecycleOwner are removed when the view is destroyed, so they
            // don't pile up when the view is recreated. A new active observer also receives the
            // latest value, so the result of the load started in onCreate still reaches
            // renderState.
            getViewModel().getOrdersResult().observe(viewLifecycleOwner, Observer { renderState(it, orderListAdapter, binding) })

            // Manual refresh ignores reloadPending, so it can start a load while a
            // socket-triggered one is running.
            contentOrders.swipeRefreshLayout.setOnRefreshListener {

                getViewModel().loadOrders(true)
            }

            // Status has changed
            getViewModel().getSocketNotify().observe(viewLifecycleOwner, Observer<OrderNotification> {

                s.a.a.b("notify $it")

                // Only the first notification starts a load. Later ones are dropped until
                // renderState clears the flag.
                if (!reloadPending) {

                    reloadPending = true

                    Log.i("GettingOrders", "statusChange")

                    getViewModel().loadOrders(true)
                }
            })

            // New message
            getViewModel().getSocketMessages().observe(viewLifecycleOwner, Observer<OrderNotifyInfo> {

                // Uses the same flag as status notifications, so a message arriving during a
                // status-triggered reload starts nothing.
                if (!reloadPending) {

                    reloadPending = true

                    Log.i("GettingOrders", "message")

                    getViewModel().loadOrders(true)
                }
            })
        }
    }

    /**
     * A null Resource is ignored. The status decides the spinner, then data and error are handled
     * independently, so one Resource can both fill the list and show the snackbar.
     */
    private fun renderState(order: Resource<List<OrderDetails>>?, orderListAdapter: OrderListAdapter, binding: FragmentOrderListBinding) {

        order?.let {

            when (it.status) {

                ResourceStatus.Loading -> {

                    binding.contentOrders.setIsLoading(true)

                    binding.contentOrders.swipeRefreshLayout.startRefreshing()
                }

                ResourceStatus.ErrorStatus -> {

                    binding.contentOrders.setIsLoading(false)

                    binding.contentOrders.swipeRefreshLayout.stopRefreshing()

                    // Clearing the flag here as well as on success keeps a failed load from
                    // blocking later socket reloads.
                    reloadPending = false
                }

                ResourceStatus.Success -> {

                    binding.contentOrders.setIsLoading(false)

                    binding.contentOrders.swipeRefreshLayout.stopRefreshing()

                    reloadPending = false

                }

                // Idle leaves the spinner and the flag as they are, but still goes on to the data
                // and error handling below.
                ResourceStatus.Idle -> {}
            }

            // True only for a non-null, non-empty list. Null data gives null from the safe call,
            // which is not false, and an empty list makes isNullOrEmpty return true.
            binding.contentOrders.setHasOrders(it.data?.isNullOrEmpty() == false)

            it.data?.let { data ->

                orderListAdapter.setOrders(data)
            }

            // Any error shows the same general message. The error text itself is not displayed.
            it.error?.let {

                showSnackbar(
                    getString(R.string.error_general),
                    -1
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Runs before the view exists. The LiveData holds the Resource this load publishes, and it
        // is rendered once onCreateView attaches the observer.
        getViewModel().reloadOrders()
    }

    override fun onResume() {

        super.onResume()

        // Writes "orderListFragment" every time the fragment resumes.
        // OrderDetailsViewModel.selectOrder overwrites it with "".
        getViewModel().setCurrentScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = FragmentOrderListBinding.inflate(inflater, container, false)

        // The adapter, app bar and observers are set up only when context is non-null. Otherwise the
        // bare layout is returned.
        if(context != null){

            ServiceLocator.initialize()

            val orderListAdapter = OrderListAdapter(
                getViewModel()
            )

            setupAppBar(binding)

            bindListeners(orderListAdapter, binding)

            return binding.root
        }

        return binding.root
    }

    override fun getBaseViewModel(): BaseViewModel? = getViewModel()

    init {
        // This three-argument call resolves to Koin's extension, not to the private no-argument
        // getViewModel above. lazy delays it until first access.
        viewModelLazy = lazy { getViewModel(OrderListViewModel::class, null, null) }
    }
}
