/*
 * Shows the list of countries with swipe-to-refresh and shows a snackbar when loading fails.
 * onCreate calls viewModel.refresh once per fragment instance. onCreateView sets up the app bar,
 * then the adapter and the observer, and then clears the stored country. Each Resource state from
 * viewModel.countries goes through renderState, which moves the spinner, passes any data to the
 * adapter and reports errors.
 */
package uno.intersoft.parkplaza.presentation.main.countrylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel
import uno.intersoft.parkplaza.R
import uno.intersoft.parkplaza.binding.FragmentCountryListBinding
import uno.intersoft.parkplaza.ui.model.Country
import uno.intersoft.parkplaza.prepareScreen
import uno.intersoft.parkplaza.presentation.main.MainActivity
import uno.intersoft.presentation.Resource
import uno.intersoft.presentation.ResourceStatus
import uno.intersoft.presentation.base.BaseFragment
import uno.intersoft.presentation.extensions.showSnackbar
import uno.intersoft.presentation.extensions.startRefreshing
import uno.intersoft.presentation.extensions.stopRefreshing

class CountryListFragment : BaseFragment() {

    private val viewModel by viewModel<CountryListViewModel>()

    override fun getBaseViewModel() = viewModel

    private fun bindAppBar(binding: FragmentCountryListBinding) {
        val main = activity as MainActivity
        binding.appBarLayout.setDrawerToggleListener(main.createDrawerToggleListener())
        // This screen shows the menu and the drawer toggle but hides the up navigation.
        binding.appBarLayout.setShowMenu(true)
        binding.appBarLayout.setShowNavigation(false)
    }

    private fun setupList(binding: FragmentCountryListBinding, adapter: CountryListAdapter) {
        binding.contentCountries.countryList.adapter = adapter

        // The observer is tied to the view lifecycle, so it is registered again whenever the view
        // is recreated.
        viewModel.countries.observe(viewLifecycleOwner, { renderState(binding, adapter, it) })

        // Pull-to-refresh calls loadCountries with true, while the first load goes through
        // refresh.
        binding.contentCountries.swipeRefreshLayout.setOnRefreshListener { viewModel.loadCountries(true) }
    }

    private fun renderState(
        binding: FragmentCountryListBinding,
        adapter: CountryListAdapter,
        state: Resource<List<Country>>?
    ) {
        state?.apply {
            when (status) {
                ResourceStatus.Loading -> binding.contentCountries.swipeRefreshLayout.startRefreshing()
                ResourceStatus.Success, ResourceStatus.ErrorStatus -> {
                    binding.contentCountries.swipeRefreshLayout.stopRefreshing()
                }
                // Unlike the company list, Idle does not stop the spinner.
                ResourceStatus.Idle -> {}
            }
            // Null data leaves the current list in place.
            data?.let { adapter.submitList(it) }
            if (error != null) {
                // -1 is the short snackbar duration
                showSnackbar(getString(R.string.error_general), -1)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.saveLastScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept in onCreate so that returning to a recreated view does not reload.
        viewModel.refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentCountryListBinding.inflate(inflater, container, false)

        context ?: return binding.root

        prepareScreen()

        bindAppBar(binding)
        // The adapter receives both the view model and the hosting activity.
        setupList(binding, CountryListAdapter(viewModel, activity as MainActivity))

        // Runs on every view creation, after the list and observer are in place.
        viewModel.clearCountry()

        return binding.root
    }
}
