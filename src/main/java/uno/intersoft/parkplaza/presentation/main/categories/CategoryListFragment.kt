/*
 * Shows a company's categories as a vertical list of regular items plus a horizontal, snapping
 * footer carousel, under a collapsible app bar that carries the company header. onCreate hands the
 * navigation arguments to the view model. onCreateView then builds the adapters, wires the
 * listeners and observes two LiveData streams: categories go to bindCategories and the company
 * goes to bindHeader. Swipe-to-refresh and the refresh listener both reload categories for the
 * same companyId. The initialScrollDone flag lives on the fragment, so the footer's first scroll
 * to the start happens once per fragment instance.
 */
package uno.intersoft.parkplaza.presentation.main.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import at.blogc.android.views.ExpandableTextView
import com.google.android.material.appbar.AppBarLayout
import androidx.core.view.ViewCompat
import kotlin.math.abs
import org.koin.androidx.viewmodel.ext.android.viewModel
import uno.intersoft.parkplaza.R
import uno.intersoft.parkplaza.ServiceLocator
import uno.intersoft.parkplaza.binding.FragmentCategoryListBinding
import uno.intersoft.parkplaza.common.attachSnapHelper
import uno.intersoft.parkplaza.ui.model.CategoryItem
import uno.intersoft.parkplaza.ui.model.CompanyItem
import uno.intersoft.parkplaza.presentation.main.MainActivity
import uno.intersoft.parkplaza.utilities.OnSliderPositionListener
import uno.intersoft.parkplaza.utilities.SliderLayoutManager
import uno.intersoft.parkplaza.utilities.snap.ScrollState
import uno.intersoft.presentation.Resource
import uno.intersoft.presentation.ResourceStatus
import uno.intersoft.presentation.base.BaseFragment
import uno.intersoft.presentation.base.BaseViewModel
import uno.intersoft.presentation.extensions.startRefreshing
import uno.intersoft.presentation.extensions.stopRefreshing
import uno.intersoft.presentation.util.FormHelper

class CategoryListFragment : BaseFragment() {

    /**
     * Resolved through Koin's viewModel delegate, and also handed to BaseFragment through
     * getBaseViewModel.
     */
    private val categoriesViewModel by viewModel<CategoryListViewModel>()
    /**
     * Supplies companyId and countryName, which are read in onCreate, in onCreateView and inside
     * both refresh listeners.
     */
    private val argsViewModel: CategoryListFragmentArgs by navArgs()

    /**
     * Assigned only in onCreateView when context is non-null, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sliderLayoutManager: SliderLayoutManager
    /**
     * Belongs to the fragment, not its view, so a recreated view does not repeat the initial
     * footer scroll.
     */
    private var initialScrollDone = false

    /**
     * Toggles the text view, then passes the binding the negation of isExpanded as read straight
     * after toggle().
     */
    private fun createDescriptionToggleListener(binding: FragmentCategoryListBinding): View.OnClickListener {
        return View.OnClickListener {
            requireView().findViewById<ExpandableTextView>(R.id.expandableDescription).toggle()

            binding.contentCategories.setDescriptionExpanded(
                    !requireView().findViewById<ExpandableTextView>(R.id.expandableDescription).isExpanded)
        }
    }

    /**
     * Starts the same load that the swipe gesture triggers in setupLists.
     */
    private fun createRefreshListener(): View.OnClickListener {
        return View.OnClickListener {
            categoriesViewModel.loadCategories(argsViewModel.companyId)
        }
    }

    private fun setupAppBar(binding: FragmentCategoryListBinding) {
        binding.appBarLayout.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // verticalOffset is 0 when the bar is fully expanded and -totalScrollRange when it
                // is fully collapsed. With a range of 300, an offset of -300 gives dist 0 and
                // setCollapsed(true), while -120 gives -180 and false.
                val offset = abs(verticalOffset)
                val dist = offset - appBarLayout.totalScrollRange

                binding.appBarLayout.setCollapsed(dist == 0)
            }
        })

        // Casts the host activity to MainActivity, so hosting this fragment in any other activity
        // throws ClassCastException.
        binding.appBarLayout.setDrawerToggleListener((activity as MainActivity).createDrawerToggleListener())
        binding.appBarLayout.setNavigateUpListener((activity as MainActivity).createNavigateUpListener())
        binding.appBarLayout.setCollapsible(true)
    }

    private fun observeHeader(binding: FragmentCategoryListBinding) {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // each new view registers a single fresh observer.
        categoriesViewModel.companyLiveData.observe(viewLifecycleOwner, Observer { resource ->
            bindHeader(resource, binding)
        })
    }

    private fun observeCategories(
            binding: FragmentCategoryListBinding,
            categoryAdapter: CategoryAdapter,
            footerAdapter: FooterAdapter) {

        categoriesViewModel.categoriesLiveData.observe(viewLifecycleOwner, Observer { resource ->
            bindCategories(binding, categoryAdapter, footerAdapter, resource)
        })

        binding.contentCategories.setRefreshListener(createRefreshListener())
    }

    private fun setupLists(
            binding: FragmentCategoryListBinding,
            categoryAdapter: CategoryAdapter,
            footerAdapter: FooterAdapter) {

        binding.contentCategories.swipeRefreshLayout.setOnRefreshListener {
            categoriesViewModel.loadCategories(argsViewModel.companyId)
        }

        binding.contentCategories.categoriesList.adapter = categoryAdapter
        binding.contentCategories.categoryFooterList.adapter = footerAdapter

        // The footer stays hidden until bindCategories finds at least one footer item.
        binding.contentCategories.setFooterVisible(false)

        observeHeader(binding)
        observeCategories(binding, categoryAdapter, footerAdapter)
    }

    /**
     * Runs on every categories emission, so each step must tolerate being repeated.
     */
    private fun bindCategories(
            binding: FragmentCategoryListBinding,
            categoryAdapter: CategoryAdapter,
            footerAdapter: FooterAdapter,
            resource: Resource<List<CategoryItem>>?) {

        resource?.let {
            // Loading turns on both the swipe spinner and the binding's refreshing flag, and
            // Success or ErrorStatus clears both. Any other status leaves them unchanged.
            when (it.status) {
                ResourceStatus.Loading -> {
                    binding.contentCategories.swipeRefreshLayout.startRefreshing()
                    binding.contentCategories.setRefreshing(true)
                }
                ResourceStatus.Success,
                ResourceStatus.ErrorStatus -> {
                    binding.contentCategories.swipeRefreshLayout.stopRefreshing()
                    binding.contentCategories.setRefreshing(false)
                }
                else -> {}
            }

            // Hides the content and shows the no_categories text whenever data is null or empty,
            // whatever the status, for example an error with null data.
            binding.contentCategories.setContentVisible(!it.data.isNullOrEmpty())

            if (it.data.isNullOrEmpty()) {
                binding.contentCategories.errorGeneral.setText(getString(R.string.no_categories))
            }

            it.data?.let { data ->
                for (item in data) {
                    // isFooter is compared with true or false, so an item whose isFooter is null
                    // goes to neither list. For example, [A(false), B(true), C(null)] gives
                    // categories [A] and footer [B]. The footer is only ever made visible here,
                    // never hidden again.
                    if (item.isFooter == true) {
                        binding.contentCategories.setFooterVisible(true)
                        break
                    }
                }

                categoryAdapter.submitList(data.filter { item -> item.isFooter == false })

                // Side padding lets the first and last footer items sit in the middle of the screen
                val paddingSide = (FormHelper.getScreenWidth(context!!) / 2) - FormHelper.dpToPx(context!!, 100)
                // With a 1080px screen and 100dp equal to 300px at 3x density, the padding is 540
                // - 300 = 240px on each side.
                binding.contentCategories.categoryFooterList.setPadding(paddingSide, 0, paddingSide, 0)

                val footerSnapHelper = LinearSnapHelper()
                // A fling listener is already set once a snap helper is attached
                if (binding.contentCategories.categoryFooterList.onFlingListener == null) {
                    // Because of the onFlingListener check, the snap helper is attached only on
                    // the first emission, even though a new LinearSnapHelper is built on every
                    // call. The position listener ignores the positions it receives.
                    binding.contentCategories.categoryFooterList.attachSnapHelper(
                            footerSnapHelper, ScrollState.NOTIFY_ON_SCROLL_STATE_IDLE, object : OnSliderPositionListener {
                        override fun onPositionChanged(position: Int) {}
                    })
                }

                footerAdapter.submitList(data.filter { item -> item.isFooter == true })

                // Posting defers the scroll until after the submitted list is laid out, and the
                // flag limits it to the first binding.
                binding.contentCategories.categoryFooterList.post {
                    if (!initialScrollDone) {
                        binding.contentCategories.categoryFooterList.smoothScrollToPosition(0)
                        initialScrollDone = true
                    }
                }

                // Both lists stop dispatching nested scroll events to their scrolling parents.
                ViewCompat.setNestedScrollingEnabled(binding.contentCategories.categoriesList, false)
                ViewCompat.setNestedScrollingEnabled(binding.contentCategories.categoryFooterList, false)
            }
        }
    }

    private fun bindHeader(
            resource: Resource<CompanyItem>?,
            binding: FragmentCategoryListBinding) {

        resource?.let {
            when (it.status) {
                ResourceStatus.ErrorStatus -> {

                }
                else -> {}
            }

            // The header is bound only when company data is present, and the title reads
            // header[0], so the header list must not be empty.
            it.data?.let { data ->
                binding.contentCategories.setHeader(data)

                binding.appBarLayout.setTitle(data.header[0].title)

                // The view model receives the binding itself along with the company data.
                categoriesViewModel.bindCompanyHeader(binding, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the view exists, so the view model already holds country and company when
        // the observers attach.
        categoriesViewModel.setCountry(argsViewModel.countryName, argsViewModel.companyId)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including a return to this screen from the back stack.
        categoriesViewModel.markCategoriesScreen()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {

        val binding = FragmentCategoryListBinding.inflate(inflater, container, false)

        // If context is null, only the bare inflated root is returned, with no adapters, listeners
        // or observers.
        if (context != null) {
            // Called on every view creation, not once per fragment.
            ServiceLocator.initialize()

            binding.contentCategories.setDescriptionToggleListener(createDescriptionToggleListener(binding))

            sliderLayoutManager = SliderLayoutManager(context!!, RecyclerView.HORIZONTAL, 0.14f)
            binding.contentCategories.categoryFooterList.layoutManager = sliderLayoutManager

            val categoryAdapter = CategoryAdapter(argsViewModel.countryName)
            val footerAdapter = FooterAdapter(categoriesViewModel)

            setupLists(binding, categoryAdapter, footerAdapter)
            setupAppBar(binding)

            // The numeric companyId is stored as a String.
            categoriesViewModel.saveCompanyId(argsViewModel.companyId.toString())
        }

        return binding.root
    }

    override fun getBaseViewModel(): BaseViewModel {
        return categoriesViewModel
    }
}
