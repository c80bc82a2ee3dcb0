/*
 * Shows one service's description and, when it has a schedule, three vertical snapping wheels for
 * day, hour and minute that build a reservation time. onCreate initializes the view model from
 * navigation arguments, and onCreateView wires the adapters and observes serviceResource. Each
 * loaded model goes through applyState, which fills the description and calls setupPickers. Each
 * wheel reports its snapped position both to its adapter, to mark the row, and to the view model,
 * whose stored indices are scrolled to shortly after each list is submitted. reserveService reads
 * the three selections and merges them into one date for the view model.
 */
package uno.intersoft.parkplaza.presentation.main.service_reservation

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
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar

import org.koin.androidx.viewmodel.ext.android.getViewModel

import uno.intersoft.parkplaza.R
import uno.intersoft.parkplaza.ServiceLocator
import uno.intersoft.parkplaza.binding.FragmentServiceReservationBinding
import uno.intersoft.parkplaza.ui.model.ServiceItem
import uno.intersoft.parkplaza.domain.model.ServiceReservationItem
import uno.intersoft.parkplaza.common.attachSnapHelper
import uno.intersoft.parkplaza.presentation.main.MainActivity
import uno.intersoft.parkplaza.utilities.OnSliderPositionListener
import uno.intersoft.parkplaza.utilities.SliderLayoutManager
import uno.intersoft.parkplaza.utilities.snap.ScrollState
import uno.intersoft.presentation.Resource
import uno.intersoft.presentation.base.BaseFragment
import uno.intersoft.presentation.base.BaseViewModel
import uno.intersoft.presentation.util.KeyboardHelper.hideKeyboard
import uno.intersoft.presentation.extensions.showSnackbar
import uno.intersoft.presentation.util.FormHelper

import java.util.ArrayList
import java.util.Calendar

class ServiceReservationFragment : BaseFragment() {

    // region Data Members
    private val viewModel by lazy { getViewModel<ServiceReservationViewModel>() }
    private val navArgs by navArgs<ServiceReservationFragmentArgs>()

    /**
     * Created once per fragment instance, so the same adapters are reused across applyState calls
     * and read by reserveService and the summary toasts.
     */
    val datePicker = ServiceDateAdapter()
    val hourPicker = TimeSlotAdapter()
    val minutePicker = TimeSlotAdapter()
    // endregion Data Members

    // region Click Listeners
    private fun createSummaryClickListener(binding: FragmentServiceReservationBinding): View.OnClickListener {
        return View.OnClickListener {
            // Reads the same three selections that reserveService uses and changes nothing.
            Toast.makeText(activity, "date is: ${datePicker.getItemAt(datePicker.selectedIndex)?.date}", Toast.LENGTH_SHORT).show()
            Toast.makeText(activity, "time is: ${hourPicker.getTimeValueAt(hourPicker.selectedPosition)}", Toast.LENGTH_SHORT).show()
            Toast.makeText(activity, "minute is: ${minutePicker.getTimeValueAt(minutePicker.selectedPosition)}", Toast.LENGTH_SHORT).show()
        }
    }
    // endregion Click Listeners

    // region Private Methods
    private fun setupPickers(
        binding: FragmentServiceReservationBinding,
        serviceItem: ServiceItem,
        dateAdapter: ServiceDateAdapter,
        hourAdapter: TimeSlotAdapter,
        minuteAdapter: TimeSlotAdapter
    ) {
        // Half of 150dp minus 32dp gives 43dp above and below the day list, converted to pixels
        // for setPadding.
        val hourTopBottomPadding = (FormHelper.dpToPx(context!!, 150) / 2) - FormHelper.dpToPx(context!!, 32)
        binding.contentServiceReservation.datePicker.setPadding(0, hourTopBottomPadding, 0, hourTopBottomPadding)
        val snapHelper = LinearSnapHelper()
        binding.contentServiceReservation.datePicker.layoutManager =
            SliderLayoutManager(context!!, RecyclerView.VERTICAL, 0.3f)
        // SnapHelper.attachToRecyclerView throws if another OnFlingListener is already set, and
        // applyState can reach this for every loaded model, so the helper is attached only on the
        // first pass.
        if (binding.contentServiceReservation.datePicker.onFlingListener == null) {
            binding.contentServiceReservation.datePicker.attachSnapHelper(snapHelper, ScrollState.NOTIFY_ON_SCROLL_STATE_IDLE, object : OnSliderPositionListener {
                override fun onPositionChanged(position: Int) {
                    // Keeps the adapter's checked row and the view model's chosen date in step
                    // each time a snap settles.
                    dateAdapter.selectedIndex = position
                    viewModel.selectDate(position)
                }
            })
        }
        // A tapped day is scrolled to the middle, where the position listener above picks it.
        dateAdapter.listener = object : ServiceDateAdapter.OnItemClickListener {
            override fun onItemClick(view: View) {
                binding.contentServiceReservation.datePicker.run { smoothScrollToPosition(getChildAdapterPosition(view)) }
            }
        }
        dateAdapter.submitList(serviceItem.reservationItems)
        // The scroll to the stored index is posted 10ms later on the current thread's looper,
        // which must exist because of the !!. It therefore runs after this setup returns and after
        // the list has been handed to the adapter.
        Handler(Looper.myLooper()!!)
            .postDelayed({
                binding.contentServiceReservation.datePicker.smoothScrollToPosition(viewModel.selectedDateIndex)
            }, 10)

        // Hours always come from the first reservation item, whatever day is selected.
        setupHourPicker(binding, serviceItem.reservationItems[0], hourAdapter)
        setupMinutePicker(binding, minuteAdapter)
    }

    private fun setupHourPicker(
        binding: FragmentServiceReservationBinding,
        reservationItem: ServiceReservationItem,
        adapter: TimeSlotAdapter
    ) {
        val hours = ArrayList<Int>()
        val calendarReservationStart = Calendar.getInstance()
        val selectedCalendar = Calendar.getInstance()
        // Precondition: the item has both date and endDate. applyState only reaches this path when
        // date is set.
        calendarReservationStart.time = reservationItem.date!!
        val calendarEnd = Calendar.getInstance()
        calendarEnd.time = reservationItem.endDate!!
        val startHour = calendarReservationStart[Calendar.HOUR_OF_DAY]
        val selectedHour = selectedCalendar[Calendar.HOUR_OF_DAY]
        val endHour = calendarEnd[Calendar.HOUR_OF_DAY]
        // A start of 08:00 and an end of 18:30 give hours 8 through 18, which is eleven rows. An
        // end hour below the start hour gives an empty list.
        for (h in startHour..endHour) {
            hours.add(h)
        }
        // 100dp minus 32dp gives 68dp top and bottom. The hour and minute wheels share this
        // padding and the 0.33 factor, while the day wheel uses 0.3.
        val topBottomPadding = FormHelper.dpToPx(context!!, 100) - FormHelper.dpToPx(context!!, 32)
        binding.contentServiceReservation.hourPicker.setPadding(0, topBottomPadding, 0, topBottomPadding)
        binding.contentServiceReservation.hourPicker.layoutManager =
            SliderLayoutManager(context!!, RecyclerView.VERTICAL, 0.33f)
        val snapHelper = LinearSnapHelper()
        if (binding.contentServiceReservation.hourPicker.onFlingListener == null) {
            binding.contentServiceReservation.hourPicker.attachSnapHelper(snapHelper, ScrollState.NOTIFY_ON_SCROLL_STATE_IDLE, object : OnSliderPositionListener {
                override fun onPositionChanged(position: Int) {
                    adapter.selectedPosition = position
                    // selectHour receives the position, not the hour value; position 0 is
                    // startHour.
                    viewModel.selectHour(position)
                }
            })
        }
        adapter.submitList(hours)
        Handler(Looper.myLooper()!!)
            .postDelayed({
                binding.contentServiceReservation.hourPicker.smoothScrollToPosition(viewModel.selectedHourIndex)
            }, 10)
    }

    private fun setupMinutePicker(
        binding: FragmentServiceReservationBinding,
        adapter: TimeSlotAdapter
    ) {
        val minutes = ArrayList<Int>()
        // Twelve values, 0, 5, … 55, so position p stands for p × 5 minutes.
        for (m in 0 until 60 step 5) {
            minutes.add(m)
        }
        val topBottomPadding = FormHelper.dpToPx(context!!, 100) - FormHelper.dpToPx(context!!, 32)
        binding.contentServiceReservation.minutePicker.setPadding(0, topBottomPadding, 0, topBottomPadding)
        binding.contentServiceReservation.minutePicker.layoutManager =
            SliderLayoutManager(context!!, RecyclerView.VERTICAL, 0.33f)
        val snapHelper = LinearSnapHelper()
        if (binding.contentServiceReservation.minutePicker.onFlingListener == null) {
            binding.contentServiceReservation.minutePicker.attachSnapHelper(snapHelper, ScrollState.NOTIFY_ON_SCROLL_STATE_IDLE, object : OnSliderPositionListener {
                override fun onPositionChanged(position: Int) {
                    adapter.selectedPosition = position
                    // As with hours, the view model gets the index, so index 3 means minute 15.
                    viewModel.selectMinute(position)
                }
            })
        }
        adapter.submitList(minutes)
        Handler(Looper.myLooper()!!)
            .postDelayed({
                binding.contentServiceReservation.minutePicker.smoothScrollToPosition(viewModel.selectedMinuteIndex)
            }, 10)
    }
    // endregion Private Methods

    fun reserveService(serviceItem: ServiceItem) {
        val cal = Calendar.getInstance()

        // Throws if the selected day item has no date; that date's time of day is replaced below.
        val datePickerDate = datePicker.getItemAt(datePicker.selectedIndex)?.date!!

        cal.time = datePickerDate
        // Only hour and minute are overwritten, so seconds and milliseconds stay those of the day
        // item's date. If the wheels report 10 and 15, a day item at 08:00 becomes 10:15.
        cal[Calendar.HOUR_OF_DAY] = hourPicker.getTimeValueAt(hourPicker.selectedPosition)
        cal[Calendar.MINUTE] = minutePicker.getTimeValueAt(minutePicker.selectedPosition)
        // The result is written into the passed ServiceItem before it goes to the view model.
        serviceItem.reservationDate = cal.time
        viewModel.reserveService(serviceItem)
    }

    private fun setupAppBar(binding: FragmentServiceReservationBinding) {
        // collapsed is true only when the bar has scrolled its full range, for example offset −200
        // with a range of 200.
        binding.appBarLayout.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            binding.appBarLayout.collapsed = Math.abs(verticalOffset) - appBarLayout.totalScrollRange == 0
        })
        // Both listeners come from MainActivity, so the cast throws if another activity hosts this
        // fragment.
        binding.appBarLayout.setDrawerToggleListener((activity as MainActivity).createDrawerToggleListener())
        binding.appBarLayout.setNavigateUpListener((activity as MainActivity).createNavigateUpListener())
    }

    private fun setupBindings(
        binding: FragmentServiceReservationBinding,
        dateAdapter: ServiceDateAdapter,
        hourAdapter: TimeSlotAdapter,
        minuteAdapter: TimeSlotAdapter) {
        binding.contentServiceReservation.datePicker.adapter = dateAdapter
        binding.contentServiceReservation.hourPicker.adapter = hourAdapter
        binding.contentServiceReservation.minutePicker.adapter = minuteAdapter
        binding.contentServiceReservation.viewModel = viewModel
        // The lifecycle owner lets LiveData used in the layout expressions update the views.
        binding.contentServiceReservation.lifecycleOwner = viewLifecycleOwner
        binding.contentServiceReservation.clickListener = createSummaryClickListener(binding)
        binding.contentServiceReservation.fragment = this
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view registers a fresh one against its new binding.
        viewModel.serviceResource.observe(viewLifecycleOwner, Observer<Resource<ServiceItem>> { applyState(it, binding, dateAdapter, hourAdapter, minuteAdapter) })
    }

    private fun applyState(resource: Resource<ServiceItem>?,
                           binding: FragmentServiceReservationBinding,
                           dateAdapter: ServiceDateAdapter,
                           hourAdapter: TimeSlotAdapter,
                           minuteAdapter: TimeSlotAdapter) {
        if (resource == null) return
        val (isLoading, model, error) = resource
        // model and error are checked separately, so a resource that carries both fills the screen
        // and also shows the snackbar.
        if (model != null) {
            val html = viewModel.createDescriptionHtml(model.description, model.details)

            // view!! relies on this running only from the observer tied to viewLifecycleOwner.
            val webView = view!!.findViewById<WebView>(R.id.webViewDescription)

            //That's how to put a String HTML onto the webView;
            webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null)
            if (!model.products.isNullOrEmpty())
                binding.appBarLayout.title = model.products[0].name
            binding.contentServiceReservation.item = model
            // Both checks read reservationItems[0], so the list must hold at least one item. A
            // null first date hides the schedule and skips the wheels.
            binding.contentServiceReservation.showSchedule = model.reservationItems[0].date != null
            if (model.reservationItems[0].date != null) setupPickers(binding, model, dateAdapter, hourAdapter, minuteAdapter)
        }
        if (error != null) {
            showSnackbar(getString(R.string.error_general), Snackbar.LENGTH_SHORT)
        }
    }

    // region Override Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading viewModel here creates it through Koin on first access, before any view exists,
        // using the ids and schedule flag from navigation.
        viewModel.initialize(navArgs.carId, navArgs.id, navArgs.hasSchedule)
        activity?.currentFocus?.let { hideKeyboard(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentServiceReservationBinding.inflate(inflater, container, false)
        // ServiceLocator.initialize runs before the app bar and bindings are set up. Without a
        // context none of this runs and the bare layout is returned.
        if (context != null) {
            ServiceLocator.initialize()

            setupAppBar(binding)
            setupBindings(binding, datePicker, hourPicker, minutePicker)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    // endregion Override Methods

    override fun getBaseViewModel(): BaseViewModel {
        // Hands BaseFragment the same lazily created view model.
        return viewModel
    }
}
