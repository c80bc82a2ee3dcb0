/*
 * Runs the mobile key startup screen. It first asks for an expected arrival date and time unless
 * that was already handled. onCreateView initializes ServiceLocator and takes the host as
 * MobileKeyNavigator. It then either shows progress at once or opens a dialog that cannot be
 * cancelled, with date, hour and minute pickers. Every way out of the dialog leads to
 * waitForMobileKeys, which calls applicationStartup with this fragment as the MobileKeysCallback.
 * On success, scanning starts. The picker positions go to the view model when they change, and the
 * date and minute positions are read back from it to restore the pickers.
 */
package uno.intersoft.parkplaza.presentation.main.mobile_key

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

import app.log.Logger

import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.MobileKeysException
import com.google.android.material.button.MaterialButton

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import uno.intersoft.parkplaza.R
import uno.intersoft.parkplaza.ServiceLocator
import uno.intersoft.parkplaza.binding.FragmentStartupBinding
import uno.intersoft.parkplaza.common.attachSnapHelper
import uno.intersoft.parkplaza.utilities.OnSliderPositionListener
import uno.intersoft.parkplaza.utilities.SliderLayoutManager
import uno.intersoft.parkplaza.utilities.snap.ScrollState
import uno.intersoft.presentation.base.BaseFragment
import uno.intersoft.presentation.base.BaseViewModel
import uno.intersoft.presentation.util.FormHelper

class StartupFragment : BaseFragment(), MobileKeysCallback {

    private val viewModel: MobileKeySetupViewModel by viewModel()

    /**
     * Set in onCreateView. Any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var mobileKeysApiFacade: MobileKeyNavigator
    /**
     * One adapter per picker lives as long as the fragment. saveArrivalTime reads the selection
     * from these adapters.
     */
    private val dateAdapter = DateAdapter()
    private val hourAdapter = TimeUnitAdapter()
    private val minuteAdapter = TimeUnitAdapter()

    /**
     * Called by the mobile keys API after applicationStartup succeeds. Scanning starts only from
     * here.
     */
    override fun handleMobileKeysTransactionCompleted() {
        Logger.info("Application startup success")
        mobileKeysApiFacade.startScanning()
    }

    override fun handleMobileKeysTransactionFailed(e: MobileKeysException) {
        // A failure is only logged. Progress was already hidden in waitForMobileKeys, and there is
        // no retry.
        Logger.debug(
            "Application startup failed: " + " " + e + ".errorCode " + e
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentStartupBinding.inflate(inflater, container, false)
        context?.also {
            ServiceLocator.initialize()
            // The host context must implement MobileKeyNavigator, or this cast throws
            // ClassCastException. ServiceLocator is initialized before the facade is used.
            mobileKeysApiFacade = it as MobileKeyNavigator
            showArrivalDialog(binding)
            // Inside the inline also block this return leaves onCreateView. When the context is
            // null, only the root is returned, with no startup and no dialog.
            return binding.root
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Requests the application startup right away when the facade is scanning,
    // otherwise after a one second delay while the progress stays visible.
    private fun waitForMobileKeys(binding: FragmentStartupBinding) {
        // Looper.myLooper() is non-null because this runs on the main thread, called from
        // onCreateView or a dialog click.
        if (mobileKeysApiFacade.isEndpointSetupComplete()) {
            binding.contentProgress.setIsLoading(false)
            requestApplicationStartup()
        } else Handler(Looper.myLooper()!!).postDelayed({ binding.contentProgress.setIsLoading(false); requestApplicationStartup() }, 1000L)
    }

    @SuppressLint("SimpleDateFormat")
    private fun buildDateList(): List<Date> {
        val dateList = mutableListOf<Date>()
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val currentDate = sdf.format(calendar.time)
        calendar.add(Calendar.YEAR, 1)
        val nextYearDate = sdf.format(calendar.time)

        var startDateDate: Date? = null
        var endDateDate: Date? = null
        try {
            startDateDate = sdf.parse(currentDate)
            endDateDate = sdf.parse(nextYearDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val startDate = Calendar.getInstance()
        startDate.time = startDateDate
        val endDate = Calendar.getInstance()
        endDate.time = endDateDate

        // after() is false on the end day itself, so the end day is included.
        while (!startDate.after(endDate)) {
            dateList.add(startDate.time)
            startDate.add(Calendar.DATE, 1)
        }

        return dateList
    }

    private fun requestApplicationStartup() =
        mobileKeysApiFacade.getMobileKeys().applicationStartup(this)

    /**
     * Joins the selected date with the chosen hour and minute values and stores both the three
     * positions and the resulting date. The date list must not be empty, because getDateAt reads
     * the item at the selected index.
     */
    private fun saveArrivalTime() {
        val calendar = Calendar.getInstance()

        val date = dateAdapter.getDateAt(dateAdapter.getSelectedIndex())
        calendar.time = date

        calendar[Calendar.HOUR] = hourAdapter.getItemValue(hourAdapter.selectedPosition)
        calendar[Calendar.MINUTE] = minuteAdapter.getItemValue(minuteAdapter.selectedPosition)

        viewModel.saveTime(
            dateAdapter.getSelectedIndex(),
            hourAdapter.selectedPosition,
            minuteAdapter.selectedPosition
        )
        viewModel.setArrivalDate(calendar.time)
    }

    private fun setupDatePicker(view: View) {
        val datePicker: RecyclerView = view.findViewById(R.id.date_picker_dialog)
        datePicker.adapter = dateAdapter
        // A tapped date is scrolled to the middle, where the snap listener picks it.
        dateAdapter.setClickListener(object : DateAdapter.OnDateClickListener {
            override fun onClick(view: View) = datePicker.smoothScrollToPosition(datePicker.getChildAdapterPosition(view))
        })
        // The padding is half of the 150 dp value minus the 32 dp value, top and bottom. It lets
        // the first and last rows scroll to the middle, where the snap helper selects.
        val topBottomPadding = FormHelper.dpToPx(requireContext(), 150) / 2 - FormHelper.dpToPx(requireContext(), 32)
        datePicker.setPadding(0, topBottomPadding, 0, topBottomPadding)
        val snapHelper = LinearSnapHelper()
        datePicker.layoutManager = SliderLayoutManager(requireContext(), RecyclerView.VERTICAL, 0.3f)
        // Guards against attaching a second snap helper when the list already has a fling
        // listener.
        if (datePicker.onFlingListener == null) {
            datePicker.attachSnapHelper(
                snapHelper,
                ScrollState.NOTIFY_ON_SCROLL_STATE_IDLE,
                object : OnSliderPositionListener {
                    override fun onPositionChanged(position: Int) {
                        // Runs when scrolling settles. The snapped row becomes both the
                        // highlighted index and the position stored in the view model.
                        dateAdapter.setSelectedIndex(position)
                        viewModel.setDateSelectedPosition(position)
                    }
                })
        }
        val dateList = buildDateList()
        dateAdapter.submitList(dateList)
        val scrollTime  = 10L
        // The post runs after the current main-thread task, which includes dialog.show(). The
        // scroll back to the saved position then lets the snap listener report it again.
        Handler(Looper.myLooper()!!).postDelayed({ datePicker.smoothScrollToPosition(viewModel.getDateSelectedPosition()) }, scrollTime)
    }

    private fun setupHourPicker(view: View) {
        val hourPicker: RecyclerView = view.findViewById(R.id.hour_picker_dialog)
        hourPicker.adapter = hourAdapter
        val hours = mutableListOf<Int>()
        // The hours are 0 to 23, so a position equals its hour.
        for (i in 0 until 24)
            hours.add(i)
        val topBottomPadding =  FormHelper.dpToPx(requireContext(), 100) - FormHelper.dpToPx(requireContext(), 32)
        hourPicker.setPadding(0, topBottomPadding, 0, topBottomPadding)
        hourPicker.layoutManager = SliderLayoutManager(requireContext(), RecyclerView.VERTICAL, 0.33f)
        val snapHelper = LinearSnapHelper()
        if (hourPicker.onFlingListener == null) {
            hourPicker.attachSnapHelper(
                snapHelper,
                ScrollState.NOTIFY_ON_SCROLL_STATE_IDLE,
                object : OnSliderPositionListener {
                    override fun onPositionChanged(position: Int) {
                        hourAdapter.selectedPosition = position
                        viewModel.setHourSelectedPosition(position)
                    }
                })
        }
        hourAdapter.submitList(hours)
        val scrollTime = 10L
        // The hour picker always starts at position 14, which holds hour 14, and does not restore
        // a saved position the way the date and minute pickers do.
        Handler(Looper.myLooper()!!).postDelayed({ hourPicker.smoothScrollToPosition(14) }, scrollTime)
    }

    private fun setupMinutePicker(view: View) {
        val minutePicker: RecyclerView = view.findViewById(R.id.minute_picker_dialog)
        minutePicker.adapter = minuteAdapter
        val minutes = mutableListOf<Int>()
        // There are twelve entries, 0, 5, up to 55, so position p holds p*5 minutes. For example,
        // position 3 holds 15.
        for (i in 0 until 60 step 5)
            minutes.add(i)
        val topBottomPadding = FormHelper.dpToPx(requireContext(), 100) - FormHelper.dpToPx(requireContext(), 32)
        minutePicker.setPadding(0, topBottomPadding, 0, topBottomPadding)
        minutePicker.layoutManager = SliderLayoutManager(requireContext(), RecyclerView.VERTICAL, 0.33f)
        val snapHelper = LinearSnapHelper()
        if (minutePicker.onFlingListener == null) {
            minutePicker.attachSnapHelper(
                snapHelper,
                ScrollState.NOTIFY_ON_SCROLL_STATE_IDLE,
                object : OnSliderPositionListener {
                    override fun onPositionChanged(position: Int) {
                        minuteAdapter.selectedPosition = position
                        viewModel.setMinuteSelectedPosition(position)
                    }
                })
        }
        minuteAdapter.submitList(minutes)
        val scrollTime = 10L
        Handler(Looper.myLooper()!!)
            .postDelayed({ minutePicker.smoothScrollToPosition(viewModel.getMinuteSelectedPosition()) }, scrollTime)
    }

    private fun showArrivalDialog(binding: FragmentStartupBinding) {
        // The dialog is skipped when an arrival date and a saved key both exist, or when
        // isCurrentYear is true. Confirm and "don't show" call saveCurrentYear. Skip saves nothing
        // here.
        if ((viewModel.hasArrivalDate() && viewModel.hasKeySaved()) || viewModel.isCurrentYear()) {
            binding.contentProgress.setIsLoading(true)
            binding.contentProgress.progressBarText.text = getString(R.string.mobile_key_init)
            waitForMobileKeys(binding)
        } else {
            val view = View.inflate(activity, R.layout.alert_dialog_date_time_picker, null)
            setupDatePicker(view)
            setupHourPicker(view)
            setupMinutePicker(view)

            // activity!! throws if the fragment has been detached by now.
            val dialog = AlertDialog.Builder(activity!!).create()
            // The dialog cannot be dismissed by back or by an outside touch, so the user must pick
            // one of the three actions below.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            val confirmDate: MaterialButton = view.findViewById(R.id.confirm_arrival_date_button)
            confirmDate.setOnClickListener {
                // The year and the arrival time are saved before the dialog closes and startup
                // begins.
                viewModel.saveCurrentYear()
                saveArrivalTime()
                dialog.dismiss()
                binding.contentProgress.setIsLoading(true)
                waitForMobileKeys(binding)
            }
            val skipDialog: MaterialButton = view.findViewById(R.id.skip_button)
            skipDialog.setOnClickListener {
                dialog.dismiss()
                binding.contentProgress.setIsLoading(true)
                waitForMobileKeys(binding)
            }
            val dontShowArrivalDialog: TextView = view.findViewById(R.id.dont_show_dialog)
            dontShowArrivalDialog.setOnClickListener {
                // This saves the year and activates the key, but saves no arrival time.
                viewModel.saveCurrentYear()
                viewModel.activateKey()
                dialog.dismiss()
                binding.contentProgress.setIsLoading(true)
                waitForMobileKeys(binding)
            }
            dialog.setView(view)
            dialog.show()
        }
    }

    override fun getBaseViewModel(): BaseViewModel = viewModel
}
