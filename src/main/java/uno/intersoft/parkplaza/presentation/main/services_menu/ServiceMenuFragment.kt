/*
 * Shows the service menu for the filter given in its navigation arguments. onCreate passes that
 * filter to ServicesMenuViewModel. onCreateView then inflates the binding, builds a
 * ServiceMenuAdapter and wires up the app bar and content. Each emission of the view model's
 * services resource updates the refresh indicator, the content's enabled flag and the adapter
 * list, which always starts with a header from getHeader. Pull-to-refresh reloads with
 * args.filter, and onStop resets the selection.
 */
package uno.intersoft.parkplaza.presentation.main.services_menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import uno.intersoft.parkplaza.R
import uno.intersoft.parkplaza.ServiceLocator
import uno.intersoft.parkplaza.binding.FragmentServiceMenuBinding
import uno.intersoft.parkplaza.presentation.main.MainActivity
import uno.intersoft.parkplaza.ui.model.ServiceItem
import uno.intersoft.presentation.Resource
import uno.intersoft.presentation.ResourceStatus
import uno.intersoft.presentation.base.BaseFragment
import uno.intersoft.presentation.base.BaseViewModel
import uno.intersoft.presentation.util.KeyboardHelper
import uno.intersoft.presentation.extensions.showSnackbar
import uno.intersoft.presentation.extensions.startRefreshing
import uno.intersoft.presentation.extensions.stopRefreshing

class ServiceMenuFragment : BaseFragment() {

    private val args: ServiceMenuFragmentArgs by navArgs()

    override fun getBaseViewModel(): BaseViewModel
        = viewModel

    private val viewModel: ServicesMenuViewModel by viewModel()

    private fun bindAppBar(b: FragmentServiceMenuBinding) {
        // Both casts require the hosting activity to be MainActivity; any other host throws
        // ClassCastException.
        b.appBarLayout.setDrawerToggleListener((activity as MainActivity).createDrawerToggleListener())
        b.appBarLayout.setNavigateUpListener((activity as MainActivity).createNavigateUpListener())
    }

    private fun setupContent(
        b: FragmentServiceMenuBinding,
        m: ServiceMenuAdapter
    ) {
        // Setup RecyclerView
        b.contentServiceMenu.list.adapter = m
        // Setup ViewModel
        b.contentServiceMenu.services = viewModel
        // Observing with viewLifecycleOwner removes the observers when the view is destroyed, so a
        // recreated view does not receive each update twice. Null values are skipped.
        viewModel.services.observe(viewLifecycleOwner) { it?.let { renderState(b, it, m) } }
        // emptyCartEvent is used to display a "Empty cart" Toast
        viewModel.emptyCartEvent.observe(viewLifecycleOwner) {
            // The toast appears only when getContentIfNotHandled returns non-null.
            it?.getContentIfNotHandled()?.let {
                Toast.makeText(
                    context,
                    "To continue with the checkout choose at least one item.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        b.contentServiceMenu.refreshLayout.setOnRefreshListener {
            viewModel.refreshServices(args.filter)
        }
    }

    private fun renderState(
        b: FragmentServiceMenuBinding,
        it: Resource<List<ServiceItem>>,
        m: ServiceMenuAdapter
    ) {
        when (it.status) {
            ResourceStatus.Loading -> b.contentServiceMenu.refreshLayout.startRefreshing()
            ResourceStatus.Success -> b.contentServiceMenu.refreshLayout.stopRefreshing()
            ResourceStatus.ErrorStatus -> b.contentServiceMenu.refreshLayout.stopRefreshing()
            ResourceStatus.Idle -> {}
        }
        // Content is disabled whenever data is null or an empty list.
        b.contentServiceMenu.enabled = !it.data.isNullOrEmpty()
        // The header is rebuilt from the arguments on every emission that carries data, then
        // submitted together with the rows.
        it.data?.let { s ->
            m.updateServices(
                viewModel.getHeader(
                    args.countryName,
                    args.categoryId,
                    args.filter
                ), s
            )
        }
        // This check runs regardless of status, so a resource carrying both data and an error
        // shows the list and the snackbar.
        if (it.error != null) { // Show a Snackbar with a general error message
            showSnackbar(getString(R.string.error_general), -1)
        }
    }

    /**
     * Reset selection when the fragment stops
     */
    override fun onStop() {
        super.onStop()
        // Called on every stop, including when another screen covers this one.
        viewModel.resetSelection()
    }

    /**
     * Hide the keyboard
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view?.let { KeyboardHelper.hideKeyboard(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before any view exists.
        viewModel.setFilter(args.filter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = FragmentServiceMenuBinding.inflate(
            inflater,
            container,
            false
        )

        // Without a context, the inflated root is returned with no adapter, app bar listeners or
        // observers.
        val context = context ?: return v.root

        ServiceLocator.initialize()

        // A new adapter is created each time the view is created, and it holds the view model for
        // the row bindings.
        val m = ServiceMenuAdapter(viewModel)

        bindAppBar(v)
        setupContent(v, m)

        return v.root
    }
}
