/*
 * Shows the companies for one country in a swipe-to-refresh list and reports load errors in a
 * snackbar. The country name and id come from the navigation arguments in sharedViewModel.
 * onCreate starts the load once per fragment instance, and onCreateView builds the view, app bar,
 * adapter and observer. Each Resource state emitted by viewModel.companies flows through
 * renderState. That method sets the spinner, the loading flag, the empty-list flag and the country
 * on the binding, and then hands the data to the adapter.
 */
package uno.intersoft.parkplaza.presentation.main.companylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import uno.intersoft.parkplaza.R
import uno.intersoft.parkplaza.binding.CompanyListBinding
import uno.intersoft.parkplaza.domain.model.Company
import uno.intersoft.parkplaza.prepareScreen
import uno.intersoft.parkplaza.presentation.main.MainActivity
import uno.intersoft.presentation.Resource
import uno.intersoft.presentation.ResourceStatus
import uno.intersoft.presentation.base.BaseFragment
import uno.intersoft.presentation.extensions.showSnackbar
import uno.intersoft.presentation.extensions.startRefreshing
import uno.intersoft.presentation.extensions.stopRefreshing

class CompanyListFragment : BaseFragment() {

    /**
     * Navigation arguments, read for countryName and countryId; the country name also goes to the
     * adapter.
     */
    private val sharedViewModel by navArgs<CompanyListFragmentArgs>()
    private val viewModel by viewModel<CompanyListViewModel>()

    override fun getBaseViewModel() = viewModel

    private fun bindAppBar(binding: CompanyListBinding) {
        val main = activity as MainActivity
        binding.toolbarInclude.setDrawerToggleListener(main.createDrawerToggleListener())
        binding.toolbarInclude.setNavigateUpListener(main.createNavigateUpListener())
    }

    private fun setupList(adapter: CompanyListAdapter, binding: CompanyListBinding) {
        binding.contentInclude.companyList.adapter = adapter

        // Bound to viewLifecycleOwner, so the observer is dropped with the view and added again
        // each time the view is recreated.
        viewModel.companies.observe(viewLifecycleOwner, { renderState(it, adapter, binding) })

        binding.contentInclude.swipeRefreshLayout.setOnRefreshListener {
            viewModel.loadCompanies(sharedViewModel.countryName)
        }
    }

    private fun renderState(
        state: Resource<List<Company>>?,
        adapter: CompanyListAdapter,
        binding: CompanyListBinding
    ) {
        state?.apply {
            when (status) {
                ResourceStatus.Loading -> {
                    binding.contentInclude.swipeRefreshLayout.startRefreshing()
                    binding.contentInclude.isLoading = true
                }
                // Success and error both end loading, so the spinner stops after a failed load
                // too.
                ResourceStatus.Success, ResourceStatus.ErrorStatus -> {
                    binding.contentInclude.swipeRefreshLayout.stopRefreshing()
                    binding.contentInclude.isLoading = false
                }
                // Idle stops the spinner but leaves isLoading as it was.
                ResourceStatus.Idle -> binding.contentInclude.swipeRefreshLayout.stopRefreshing()
            }
            // False for both null and empty data, so a missing list counts as no companies.
            binding.contentInclude.hasCompanies = data?.isNotEmpty() == true
            binding.contentInclude.country = viewModel.getCountry(sharedViewModel.countryId)
            // Null data keeps the list the adapter already shows, for example while loading.
            data?.let {
                adapter.submitList(it)
            }
            // Checked apart from status, so any state that carries an error shows the snackbar.
            if (error != null) {
                // -1 is the short snackbar duration
                showSnackbar(getString(R.string.error_general), -1)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackCompanyListScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than onCreateView, so recreating the view does not start the
        // load again.
        viewModel.openCompanyList(sharedViewModel.countryName, sharedViewModel.countryId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = CompanyListBinding.inflate(inflater, container, false)

        // Without a context, the inflated layout is returned with no app bar, adapter or observer
        // set up.
        context ?: return binding.root

        prepareScreen()

        bindAppBar(binding)

        val adapter = CompanyListAdapter(sharedViewModel.countryName)

        setupList(adapter, binding)

        // Called on each view creation, not once per fragment.
        viewModel.trackCompanyListClick()

        return binding.root
    }
}
