/*
 * Shows one service: its name and description rendered as HTML in a WebView, a header image
 * slider, and bound content fields. onCreate asks the view model to load the service named by the
 * navigation args, and onResume refreshes it on every resume, including the first. onCreateView
 * wires the app bar and observes viewModel.service. Each Resource it emits goes through
 * handleServiceResult, which binds any data through bindService and shows a snackbar when an error
 * is present.
 */
package uno.intersoft.parkplaza.presentation.main.service_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.navigation.fragment.navArgs
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import uno.intersoft.parkplaza.R
import uno.intersoft.parkplaza.ServiceLocator
import uno.intersoft.parkplaza.ViewIds
import uno.intersoft.parkplaza.binding.FragmentServiceDetailsBinding
import uno.intersoft.parkplaza.ui.model.ServiceItem
import uno.intersoft.parkplaza.presentation.main.MainActivity
import uno.intersoft.presentation.Resource
import uno.intersoft.presentation.base.BaseFragment
import uno.intersoft.presentation.base.BaseViewModel
import uno.intersoft.presentation.image_slider.ImageSliderAdapter
import uno.intersoft.presentation.image_slider.gilde_loader.GlideLoaderFactory
import uno.intersoft.presentation.util.KeyboardHelper
import uno.intersoft.presentation.extensions.showSnackbar
import kotlin.math.abs

class ServiceDetailsFragment : BaseFragment() {

    private val args: ServiceDetailsArgs by navArgs()
    private val viewModel: ServiceDetailsViewModel by viewModel()

    override fun onResume() {
        super.onResume()
        // Runs after the load in onCreate too, so the first display triggers both calls.
        viewModel.refresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The service to load comes from the navigation args. The keyboard that the screen before
        // left open is hidden.
        super.onCreate(savedInstanceState)
        viewModel.loadService(args.tabIndex, args.sectionId, args.sectionTitle)
        activity?.currentFocus?.let { KeyboardHelper.hideKeyboard(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentServiceDetailsBinding.inflate(inflater, container, false)

        context?.let {
            ServiceLocator.initialize()

            setupAppBar(binding)
            observeViewModel(binding)

            return binding.root
        }

        return binding.root
    }

    private fun setupAppBar(binding: FragmentServiceDetailsBinding) = with(binding) {
        // transparent is true only when the bar is fully collapsed. For example, with a scroll
        // range of 300, an offset of -300 gives 300 - 300 = 0, so true, while -120 gives -180, so
        // false.
        appBarLayout.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                binding.appBarLayout.transparent =
                    abs(verticalOffset) - appBarLayout.totalScrollRange == 0
            }
        })

        appBarLayout.toggle = (activity as MainActivity).createDrawerToggleListener()
        appBarLayout.navigation = (activity as MainActivity).createNavigateUpListener()

        // Gives the content layout direct access to the view model for its own bindings.
        contentServiceDetails.vmv = viewModel
    }

    private fun observeViewModel(binding: FragmentServiceDetailsBinding) = with(viewModel) {
        // Observing through viewLifecycleOwner stops delivery when the view is destroyed, so
        // binding never touches a dead view.
        service.observe(viewLifecycleOwner) { result ->
            handleServiceResult(result, binding)
        }
    }

    private fun handleServiceResult(
        result: Resource<ServiceItem>?,
        binding: FragmentServiceDetailsBinding
    ) {
        // A null Resource is ignored. Data is bound before the error check, so a Resource with
        // both data and an error updates the screen and also shows the snackbar.
        result?.let {
            handleCollectionState(binding, result)

            result.error?.let {
                showSnackbar(getString(R.string.error_general), Snackbar.LENGTH_SHORT)
            }
        }
    }

    private fun handleCollectionState(
        binding: FragmentServiceDetailsBinding,
        result: Resource<ServiceItem>
    ) {
        result.status
        // Nothing is rebound when a Resource carries no data, so the last bound item stays on
        // screen.
        result.data?.let {
            bindService(it, binding)
        }
    }

    private fun bindService(
        item: ServiceItem,
        binding: FragmentServiceDetailsBinding
    ) = with(binding) {
        val html = viewModel.buildHtml(item.name, item.description)
        // The WebView is found through the fragment's view, which must exist here. The asset base
        // URL lets the HTML refer to files in the app's assets by relative path.
        view!!.findViewById<WebView>(ViewIds.webView).loadDataWithBaseURL(
            "file:///android_asset/",
            html,
            "text/html",
            "utf-8",
            null
        )

        // Images with empty URLs are dropped; for example, ["a", "", "b"] leaves two URLs.
        val urls = item.images.filter { image -> image.url.isNotEmpty() }.map { image -> image.url }
        // With no usable URLs, no adapter is set and only the page indicator is hidden.
        if (urls.isNotEmpty()) {
            appBarLayout.imageSlider.run {
                setAdapter(
                    ImageSliderAdapter(
                        this@ServiceDetailsFragment.context!!,
                        GlideLoaderFactory(R.drawable.placeholder_service, R.drawable.placeholder_service),
                        urls
                    )
                )

                // One image needs no page indicator.
                if (urls.size == 1) {
                    setPageIndicatorVisible(false)
                }
            }
        } else {
            appBarLayout.imageSlider.setPageIndicatorVisible(false)
        }

        contentServiceDetails.item = item
        // secondary is true only for type 6 or type 1.
        contentServiceDetails.secondary = item.type == 6 || item.type == 1
    }

    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }
}
