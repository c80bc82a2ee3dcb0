/*
 * Lists the services of the category and subcategory given in the navigation arguments. onCreate
 * starts the load. onCreateView connects an adapter to two view-model streams: the service
 * Resource, which goes through renderResource, and the filter name, which goes to the adapter's
 * filterBy. renderResource switches the loading and refresh indicators, builds a filter row from
 * the category, and passes the category, filter and services to the adapter. Swipe-to-refresh
 * reloads with the same arguments.
 */
package uno.intersoft.parkplaza.presentation.main.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import uno.intersoft.parkplaza.R
import uno.intersoft.parkplaza.ServiceLocator
import uno.intersoft.parkplaza.binding.FragmentServiceListBinding
import uno.intersoft.parkplaza.domain.model.FilterItem
import uno.intersoft.parkplaza.ui.model.ServiceItem
import uno.intersoft.parkplaza.presentation.main.MainActivity
import uno.intersoft.presentation.Resource
import uno.intersoft.presentation.ResourceStatus
import uno.intersoft.presentation.base.BaseFragment
import uno.intersoft.presentation.base.BaseViewModel
import uno.intersoft.presentation.extensions.showSnackbar
import uno.intersoft.presentation.extensions.startRefreshing
import uno.intersoft.presentation.extensions.stopRefreshing

class ServiceListFragment : BaseFragment() {

    override fun getBaseViewModel(): BaseViewModel = viewModel
    private val viewModel: ServiceViewModel by viewModel()
    private val navArgs: ServiceListArgs by navArgs()

    private fun applyFilter(filterName: String, adapter: ServiceListAdapter) {
        adapter.filterBy(filterName)
    }

    /**
     * Runs each time the screen returns to the foreground, unlike the load in onCreate.
     */
    override fun onResume() {
        super.onResume()
        viewModel.openServiceList()
    }

    /**
     * Runs once per fragment instance, not on each view creation, and passes the filter, category
     * and subcategory arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.refreshServices(navArgs.filter, navArgs.categoryId, navArgs.subcategoryId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentServiceListBinding.inflate(inflater, container, false)

        // The adapter and observers are set up only when the fragment has a context. Otherwise the
        // bare layout is returned.
        context?.let {
            ServiceLocator.initialize()
            val adapter = ServiceListAdapter(viewModel)
            bindAppBar(binding)
            setupList(adapter, binding)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupList(adapter: ServiceListAdapter, binding: FragmentServiceListBinding) {
        binding.contentServices.servicesList.adapter = adapter
        // The observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are added again for the next view.
        viewModel.services.observe(viewLifecycleOwner) { resource ->
            renderResource(resource, adapter, binding)
        }

        viewModel.filterName.observe(viewLifecycleOwner) { filterName ->
            applyFilter(filterName, adapter)
        }

        binding.contentServices.swipeRefreshLayout.setOnRefreshListener {
            viewModel.loadServices(navArgs.filter,navArgs.categoryId,navArgs.subcategoryId)
        }
    }

    /**
     * A null resource changes nothing. Any status other than the three checked leaves the
     * indicators as they are.
     */
    private fun renderResource(resource: Resource<List<ServiceItem>>?, adapter: ServiceListAdapter, binding: FragmentServiceListBinding) {
        if (resource == null) return

        if (resource.status == ResourceStatus.Loading) {
            binding.contentServices.setLoading(true)
            binding.contentServices.swipeRefreshLayout.startRefreshing()
        } else if (resource.status == ResourceStatus.Success || resource.status == ResourceStatus.ErrorStatus) {
            binding.contentServices.setLoading(false)
            binding.contentServices.swipeRefreshLayout.stopRefreshing()
        }

        // hasContent is false for null or empty data, whatever the status.
        binding.contentServices.hasContent = resource.data.isNullOrEmpty().not()
        // Starts with no name or label. If no service has a category name it stays that way, and
        // the adapter then shows every service with no filter row.
        var filterItem = FilterItem(1L, null, null)

        resource.data?.let { serviceItem ->
            // Once a service has a category name, the filter row takes its name and label from the category
            serviceItem.forEach{el->
                if (!el.categoryName.isNullOrEmpty() && (filterItem.name.isNullOrEmpty() || filterItem.label.isNullOrEmpty())){

                    if (filterItem.name.isNullOrEmpty()){
                        filterItem.name = viewModel.getCategory(navArgs.categoryId,navArgs.subcategoryId).name
                    }
                    if (filterItem.label.isNullOrEmpty()){
                        filterItem.label = viewModel.getCategory(navArgs.categoryId,navArgs.subcategoryId).label
                    }
                }
            }
            // Passes the category for the header and the selected state, the filter built above,
            // and the unfiltered services. The adapter applies filterName itself.
            adapter.submitItems(viewModel.getCategory(navArgs.categoryId,navArgs.subcategoryId),filterItem,serviceItem)
        }

        // An error shows a general message even when data is also present and has been rendered
        // above.
        resource.error?.let {
            showSnackbar(getString(R.string.error_general), Snackbar.LENGTH_SHORT)
        }
    }

    private fun bindAppBar(binding: FragmentServiceListBinding) {
        // Casts the host to MainActivity, so this fragment must be shown inside that activity.
        binding.appBarLayout.setDrawerToggleListener((activity as MainActivity).createDrawerToggleListener())
        binding.appBarLayout.setNavigateUpListener((activity as MainActivity).createNavigateUpListener())
    }
}
