/*
 * Shows a predefined service reservation and lets the user pick one of its dates from a vertical
 * snapping list. Navigation arguments initialize the view model once in onCreate; onCreateView
 * wires the app bar, attaches dateAdapter and observes serviceItemResult. Each result with data
 * renders HTML into a WebView, fills the title and content bindings and, when the first
 * reservation item has a date, sets up the picker. The slider listener keeps
 * dateAdapter.selectedPosition and viewModel.selectedDatePosition equal, and both the toast and
 * selectServiceItem read the date at that adapter position.
 */
package uno.intersoft.parkplaza.presentation.main.service_reservation_predefined

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar

import java.util.Calendar

import kotlin.math.abs

import org.koin.androidx.viewmodel.ext.android.viewModel

import uno.intersoft.parkplaza.R
import uno.intersoft.parkplaza.ServiceLocator
import uno.intersoft.parkplaza.ViewIds
import uno.intersoft.parkplaza.binding.FragmentServiceReservationPredefinedBinding
import uno.intersoft.parkplaza.common.attachSnapHelper
import uno.intersoft.parkplaza.ui.model.ServiceItem
import uno.intersoft.parkplaza.presentation.main.MainActivity
import uno.intersoft.parkplaza.utilities.OnSliderPositionListener
import uno.intersoft.parkplaza.utilities.SliderLayoutManager
import uno.intersoft.parkplaza.utilities.snap.ScrollState
import uno.intersoft.presentation.Resource
import uno.intersoft.presentation.base.BaseFragment
import uno.intersoft.presentation.base.BaseViewModel
import uno.intersoft.presentation.util.FormHelper
import uno.intersoft.presentation.util.KeyboardHelper
import uno.intersoft.presentation.extensions.showSnackbar

/**
 * Shows a predefined service reservation with a picker for its date and time.
 */
class ServiceReservationPredefinedFragment : BaseFragment() {

    private val viewModel: PredefinedServiceReservationViewModel by viewModel()
    private val navArgs: ServiceReservationPredefinedFragmentArgs by navArgs()
    /**
     * A single adapter per fragment instance, shared by the picker, the date toast and
     * selectServiceItem through its selectedPosition.
     */
    val dateAdapter = DateTimeAdapter()

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first.
        viewModel.onLifecycleEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(navArgs) {
            // Done in onCreate rather than onCreateView, so the view model is initialized once per
            // fragment instance even when its view is rebuilt.
            viewModel.initialize(span, radius, date)
        }

        // Hide keyboard at startup.
        activity?.currentFocus?.let { KeyboardHelper.hideKeyboard(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentServiceReservationPredefinedBinding.inflate(inflater, container, false)
        // When the fragment has no context, the bare root is returned without app bar, adapter or
        // observer setup.
        context ?: return binding.root

        ServiceLocator.initialize()

        setupAppBar(binding)
        bindViews(binding, dateAdapter)

        return binding.root
    }

    private fun setupAppBar(binding: FragmentServiceReservationPredefinedBinding) {
        val appBarBinding = binding.appBarLayout

        appBarBinding.appBarLayout.addOnOffsetChangedListener(
            object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                val offset = abs(verticalOffset)
                // verticalOffset is 0 when fully expanded and -totalScrollRange when fully
                // collapsed; with a range of 200, an offset of -200 gives 200 - 200 = 0, so
                // collapsed, while -150 gives -50, so not collapsed.
                val scrollRange = offset - appBarLayout!!.totalScrollRange
                val isCollapsed = (scrollRange == 0)
                appBarBinding.setIsCollapsed(isCollapsed)
            }
        })

        // Requires the host activity to be MainActivity; the cast throws otherwise.
        val mainActivity = activity as MainActivity
        appBarBinding.setDrawerToggleListener(mainActivity.createDrawerToggleListener())
        appBarBinding.setNavigateUpListener(mainActivity.createNavigateUpListener())
    }

    private fun bindViews(
        binding: FragmentServiceReservationPredefinedBinding,
        adapter: DateTimeAdapter
    ) {
        val timePicker = binding.contentServiceReservationPredefined.dateTimePicker
        // The adapter is attached before any data arrives; its list is submitted later in
        // setupDateTimePicker.
        timePicker.setAdapter(adapter)

        binding.contentServiceReservationPredefined.run {
            setViewModel(this@ServiceReservationPredefinedFragment.viewModel)
            setFragment(this@ServiceReservationPredefinedFragment)

            val clickListener = createShowDateListener(binding)
            setShowDateClickListener(clickListener)
        }

        // Tied to viewLifecycleOwner, so the observer ends with the view and is added again on the
        // next onCreateView.
        viewModel.serviceItemResult.observe(viewLifecycleOwner, Observer { result: Resource<ServiceItem>? ->
            handleServiceItem(result, binding, adapter)
        })
    }

    private fun createShowDateListener(binding: FragmentServiceReservationPredefinedBinding): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(v: View) {
                // Reads the item at the adapter's selected position; a null item gives the text
                // "null" through the safe call and toString.
                Toast.makeText(
                    activity,
                    "date is: " + dateAdapter.getServiceItemAt(dateAdapter.selectedPosition)?.dateText.toString(),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun handleServiceItem(
        result: Resource<ServiceItem>?,
        binding: FragmentServiceReservationPredefinedBinding,
        adapter: DateTimeAdapter
    ) {
        // Null results are ignored; data and error are handled independently, so a result carrying
        // both renders the data and also shows the snackbar.
        if (result == null) return
        result.status

        result.data?.let { data ->
            val html = viewModel.buildHtml(data.description, data.details)
            // The base URL lets the generated HTML refer to files under the app's assets folder.
            val webView = view!!.findViewById<WebView>(ViewIds.webView)
            webView.loadDataWithBaseURL(
                "file:///android_asset/",
                html,
                "text/html", "utf-8", null
            )

            // The title comes only from the first product, and is left unchanged when there are
            // none.
            if (!data.products.isNullOrEmpty()) {
                binding.appBarLayout.setTitle(data.products[0].name)
            }

            binding.contentServiceReservationPredefined.run {
                setServiceItem(data)
                // Whether the reservation has a date is judged by the first reservation item only,
                // and the picker is built only in that case.
                setHasDate(data.reservationItems[0].date != null)
            }

            if (data.reservationItems[0].date != null) {
                setupDateTimePicker(binding, data, adapter)
            }
        }

        result.error?.let {
            showSnackbar(getString(R.string.error_general), Snackbar.LENGTH_SHORT)
        }
    }

    fun selectServiceItem(serviceItem: ServiceItem) {
        val calDate = Calendar.getInstance()
        // The date sent comes from the adapter row chosen by the slider listener; a null date at
        // that row throws here.
        calDate.time = dateAdapter.getServiceItemAt(dateAdapter.selectedPosition)?.date!!

        // Prepare desired date and time before sending to ViewModel.
        serviceItem.reservationDate = calDate.time
        viewModel.reserve(serviceItem)
    }

    private fun setupDateTimePicker(
        binding: FragmentServiceReservationPredefinedBinding,
        serviceItem: ServiceItem,
        adapter: DateTimeAdapter
    ) {
        // With a density of 2, the padding is 300 / 2 - 64 = 86 px, applied above and below the
        // picker list.
        val dialogContext = context!!
        val dialogHeightPx = FormHelper.dpToPx(dialogContext, 150)
        val dialogHalfHeightPx = dialogHeightPx / 2
        // Half of the 150dp picker height, less 32dp
        val padding = dialogHalfHeightPx - FormHelper.dpToPx(dialogContext, 32)

        // Add top and bottom padding to the RecyclerView
        val layoutParams =
            binding.contentServiceReservationPredefined.dateTimePicker
        layoutParams.setPadding(
            0,
            padding,
            0,
            padding
        )

        // Use this variable as the helper that snaps between the items.
        val snapHelper = LinearSnapHelper()

        val timePicker = binding.contentServiceReservationPredefined.dateTimePicker

        val layoutManager = SliderLayoutManager(dialogContext, RecyclerView.VERTICAL, 0.3f)

        timePicker.run {
            setLayoutManager(layoutManager)

            // Every call sets a new layout manager, but the snap helper and listener are attached
            // only while no fling listener exists, so later results keep the first ones.
            if (onFlingListener == null) {
                // Notify to change the selected position when scroll stops.
                val listener = object : OnSliderPositionListener {
                    override fun onPositionChanged(pos: Int) {
                        // Runs once scrolling is idle; the adapter setter rebinds the old and new
                        // rows with selection payloads.
                        adapter.selectedPosition = pos
                        viewModel.selectedDatePosition = pos
                    }
                }

                attachSnapHelper(
                    snapHelper,
                    ScrollState.NOTIFY_ON_SCROLL_STATE_IDLE,
                    listener
                )
            }
        }

        // Update the picker's items.
        adapter.submitList(serviceItem.reservationItems)

        // Scroll to the view model's selected position after a short delay.
        val handler = Handler(Looper.myLooper()!!)
        // After 10 ms on the current looper, the picker scrolls to the position stored in the view
        // model, and the snap listener then reports where it settles.
        handler.postDelayed(object : Runnable {
            override fun run() {
                binding.contentServiceReservationPredefined.dateTimePicker.smoothScrollToPosition(viewModel.selectedDatePosition)
            }
        }, 10)
    }
}
