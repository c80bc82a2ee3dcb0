/*
 * Shows the user's mobile room key and drives lock scanning for it, and lets the user pick an
 * arrival date and time in a dialog. onCreateView binds the views, registers three broadcast
 * receivers and asks the keys API for an endpoint update. The update callbacks, the receivers and
 * the permission result all funnel into updateUi, which reads the key list and chooses between the
 * keys view and the no-keys view. When a key exists and both Bluetooth and location are on,
 * updateUi starts foreground scanning. onResume and onPause then add or remove the closest-lock
 * trigger and restart or stop scanning, using the shared scanning and scanOnResume flags.
 */
package uno.intersoft.parkplaza.presentation.main.mobile_key

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import com.assaabloy.mobilekeys.api.MobileKey
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.MobileKeysException
import com.assaabloy.mobilekeys.api.ReaderConnectionController
import com.assaabloy.mobilekeys.api.ble.ClosestLockTrigger
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.Qualifier

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import uno.intersoft.parkplaza.R
import uno.intersoft.parkplaza.ServiceLocator
import uno.intersoft.parkplaza.binding.FragmentMobileKeyBinding
import uno.intersoft.parkplaza.binding.FragmentProgressBinding
import uno.intersoft.parkplaza.common.attachSnapHelper
import uno.intersoft.parkplaza.presentation.main.MainActivity
import uno.intersoft.parkplaza.utilities.OnSliderPositionListener
import uno.intersoft.parkplaza.utilities.SliderLayoutManager
import uno.intersoft.parkplaza.utilities.snap.ScrollState
import uno.intersoft.presentation.base.BaseFragment
import uno.intersoft.presentation.base.BaseViewModel
import uno.intersoft.presentation.extensions.betterSmoothScrollToPosition
import uno.intersoft.presentation.util.DateFormatter
import uno.intersoft.presentation.util.FormHelper

/**
 * Implementing MobileKeysCallback lets endpointUpdate(this) report back through
 * handleMobileKeysTransactionCompleted and Failed. Implementing ClosestLockTrigger.Callback routes
 * proximity events to onLockProximityChanged.
 */
@SuppressLint("LogNotTimber")
class MobileKeyFragment : BaseFragment(), MobileKeysCallback, ClosestLockTrigger.Callback {

    /**
     * Assigned only inside onCreateView, from the host context. onResume and onPause use it
     * unguarded, so they rely on that assignment having run.
     */
    private lateinit var mobileKeysApiFacade: MobileKeyNavigator
    /**
     * Created once in onCreateView. It is added to the root opening triggers on resume and removed
     * on pause, so it only takes part while the fragment is in the foreground.
     */
    private lateinit var closestLockTrigger: ClosestLockTrigger
    /**
     * Becomes true only in updateUi, once a key exists and both radios are on. Nothing shown here
     * resets it, so after that every onResume restarts scanning when none is running.
     */
    private var scanOnResume = false
    private lateinit var locationManager: LocationManager
    /**
     * True only when both the GPS and the network providers are enabled. It is recomputed by the
     * receivers and by updateUi rather than trusted from an earlier read.
     */
    private var locationEnabled: Boolean = false

    /**
     * Matched against the request code in onRequestPermissionsResult.
     */
    private val locationPermissionRequestCode = 10
    /**
     * Holds the last key list read. It stays null until listMobileKeys first succeeds, and if a
     * later read throws, the previous list is kept.
     */
    private var mobileKeys: List<MobileKey>? = null

    /**
     * Guards startScanning and stopScanning so each runs only once per cycle. It is set true only
     * after the permission check passes.
     */
    private var scanning = false

    /**
     * Formats the key's begin and end times as day.month.year hours:minutes, with a 24-hour clock.
     */
    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm")

    /**
     * Resolved lazily on first access, which happens in onCreateView through
     * updateInitialDatePosition. The resolution goes through ViewModelProvider with this fragment
     * as the owner.
     */
    private val viewModel: MobileKeyViewModel by lazy(ViewModelProvider(this, null, NullProvider.instance, null))

    private lateinit var returnButton: MaterialButton
    private lateinit var roomNumber: TextView
    private lateinit var startDate: TextView
    private lateinit var expirationDate: TextView
    private lateinit var activated: TextView
    private lateinit var noKeysText: TextView
    private lateinit var mobileKeyListButton: MaterialButton
    private lateinit var bluetoothAdapter: BluetoothAdapter
    private lateinit var calendarButton: FloatingActionButton
    private lateinit var refreshButton: MaterialButton
    private lateinit var intentFilterBluetooth: IntentFilter
    private lateinit var intentFilterGps: IntentFilter
    private lateinit var intentFilterMobileKeyNotification: IntentFilter
    /**
     * The animated icon. It is only visible in the keys view.
     */
    lateinit var wifiIcon: ImageView
    private lateinit var constraintGroup: ConstraintLayout
    /**
     * Assigned at the start of onCreateView. updateUi dereferences it with !!, so updateUi must
     * not run before that assignment.
     */
    private var loadingBinding: FragmentProgressBinding? = null

    /**
     * Index into the list from buildDateList that the date picker scrolls to. It is recomputed at
     * creation and each time loading turns true.
     */
    private var initialDatePosition: Int = 0

    /**
     * Registered on the activity in onCreateView and unregistered in onDestroy. Only the final OFF
     * and ON states are acted on; the turning states fall through the when.
     */
    private val bluetoothStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                    BluetoothAdapter.STATE_OFF -> {
                        // Both providers must be on for location to count as enabled, the same
                        // rule used everywhere else here.
                        locationEnabled =
                            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && locationManager.isProviderEnabled(
                                LocationManager.NETWORK_PROVIDER
                            )
                        val resId = if (locationEnabled)
                            R.string.mobile_key_bluetooth_off
                        else
                            R.string.mobile_key_location_and_bluetooth_off
                        noKeysText.text = getString(resId)
                        updateUi()
                    }
                    // updateUi starts scanning if location is also on and a key exists.
                    BluetoothAdapter.STATE_ON -> updateUi()
                }
            }
        }
    }

    /**
     * PROVIDERS_CHANGED_ACTION fires on any provider change. The receiver recomputes the combined
     * state and lets updateUi decide the view.
     */
    private val gpsStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == LocationManager.PROVIDERS_CHANGED_ACTION) {
                locationEnabled =
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && locationManager.isProviderEnabled(
                        LocationManager.NETWORK_PROVIDER
                    )
                if (!locationEnabled) {
                    val resId = if (bluetoothAdapter.isEnabled)
                        R.string.mobile_keys_location_off
                    else
                        R.string.mobile_key_location_and_bluetooth_off
                    noKeysText.text = getString(resId)
                    updateUi()
                } else {
                    if (!bluetoothAdapter.isEnabled) {
                        noKeysText.text = getString(R.string.mobile_key_bluetooth_off)
                    }
                    updateUi()
                }
            }
        }
    }

    /**
     * Any broadcast carrying this action string triggers an endpoint update. Its result comes back
     * through the two handleMobileKeysTransaction methods.
     */
    private val mobileKeyUpdateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "updateApiAction") {
                requestMobileKeyUpdate()
            }
        }
    }

    /**
     * A function object that always returns null. One shared instance is passed as the parameters
     * provider.
     */
    private class NullProvider : () -> Void? {

        companion object {
            val instance = NullProvider()
        }

        override fun invoke(): Void? {
            return null
        }

    }

    // Resolves the view model through the dependency container
    private class ViewModelProvider(
        private val owner: LifecycleOwner,
        private val qualifier: Qualifier?,
        private val parameters: () -> Void?,
        private val scope: (() -> Void?)?
    ) : () -> MobileKeyViewModel {

        /**
         * Koin's getViewModel ties the view model to the owner's store, so repeated calls for the
         * same owner return the same instance.
         */
        override fun invoke(): MobileKeyViewModel =
            owner.getViewModel(MobileKeyViewModel::class, qualifier)

    }

    /**
     * Builds a fresh date list and asks the view model for the saved date's index in it. The index
     * lines up with the picker only because setupDatePicker submits a list built by the same
     * method.
     */
    private fun updateInitialDatePosition() {
        val datesList = buildDateList()
        initialDatePosition = viewModel.findSelectedDateIndex(datesList)
    }

    @SuppressLint("SimpleDateFormat")
    private fun buildDateList(): List<Date> {
        val datesList = mutableListOf<Date>()
        val cal1 = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val currentDate = dateFormat.format(cal1.time)
        cal1.add(Calendar.YEAR, 1)
        val futureDate = dateFormat.format(cal1.time)

        var startDate: Date? = null
        var endDate: Date? = null
        try {
            startDate = dateFormat.parse(currentDate)
            endDate = dateFormat.parse(futureDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }


        val calendar = Calendar.getInstance()
        calendar.time = startDate
        val calendar2 = Calendar.getInstance()
        calendar2.time = endDate


        // The loop uses not-after, so the end date itself is included.
        while (!calendar.after(calendar2)) {
            datesList.add(calendar.time)
            calendar.add(Calendar.DATE, 1)
        }
        return datesList
    }

    /**
     * Only fine location is checked, even though requestLocationPermission asks for both fine and
     * coarse. The cast throws if the fragment is detached.
     */
    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            activity as FragmentActivity,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Recomputes the location state and reads the keys, then takes one of three paths. With no
     * keys, it shows the no-keys label and view. With keys but a radio off, it shows the matching
     * message and the no-keys view. With keys and both radios on, it hides loading, animates,
     * shows the keys view, starts scanning once and returns early. Every path clears the loading
     * indicator.
     */
    private fun updateUi() {

        try {
            locationEnabled =
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && locationManager.isProviderEnabled(
                    LocationManager.NETWORK_PROVIDER
                )
            // On MobileKeysException a toast appears and the previous mobileKeys value stays in
            // use below.
            mobileKeys = mobileKeysApiFacade.getMobileKeys().listMobileKeys()
        } catch (e: MobileKeysException) {
            Toast.makeText(
                context,
                "Something went wrong, please try again later..",
                Toast.LENGTH_SHORT
            )
                .show()
        }
        // Covers both a list that was never loaded and an empty one.
        if (mobileKeys.isNullOrEmpty()) {
            noKeysText.text = getString(R.string.label_no_keys)
        } else {
            // Only the first key is displayed.
            mobileKeys.let { keys ->
                // The key label holds the room number, optionally followed by the lock service code
                val labels = keys!![0].label
                // For example, the label "204;17" splits into ["204","17"] and sets 17 as the lock
                // service code. The label "204" leaves the codes untouched. The label "204;abc"
                // shows the no-UUID dialog.
                val stringArray = labels.split(";").toList()
                if (stringArray.size >= 2) {
                    if (stringArray[1].toIntOrNull() != null) {
                        mobileKeysApiFacade.scanConfiguration.setLockServiceCodes(
                            stringArray[1].toInt()
                        )
                    } else {
                        val dialog = AlertDialog.Builder(context!!)
                            .setView(layoutInflater.inflate(R.layout.alert_dialog_no_uuid, null))
                            .setPositiveButton("okay") { _, _ -> }
                        dialog.show()
                    }
                }
                // When the label has no ';', the whole label becomes the room number.
                roomNumber.text = stringArray[0]
                startDate.text =
                    dateFormat.format(keys[0].beginDate.time).toString()
                expirationDate.text =
                    dateFormat.format(keys[0].endDate.time).toString()
                activated.text =
                    getString(if (keys[0].isActivated()) R.string.label_true else R.string.label_false)
            }

            // The radio checks run only when keys exist. Here the message replaces the no-keys
            // label, and control falls through to showNoKeysView.
            if (!locationEnabled || !bluetoothAdapter.isEnabled) {
                if (!bluetoothAdapter.isEnabled && !locationEnabled) {
                    noKeysText.text = getString(R.string.mobile_key_location_and_bluetooth_off)
                } else if (!locationEnabled && bluetoothAdapter.isEnabled) {
                    noKeysText.text = getString(R.string.mobile_keys_location_off)
                } else if (!bluetoothAdapter.isEnabled && locationEnabled) {
                    noKeysText.text = getString(R.string.mobile_key_bluetooth_off)
                }

            } else {
                // Success path: both radios are on and a key exists.
                loadingBinding!!.isLoading = false
                startWifiAnimation()
                showKeysView()
                // updateUi runs on every broadcast and callback, so the flag keeps scanning from
                // restarting. Setting scanOnResume lets later onResume calls restart scanning
                // after a pause.
                if (!scanning) {
                    scanOnResume = true
                    startScanning()
                }
                // Returning here skips showNoKeysView below.
                return
            }
        }
        // Reached when there are no keys or a radio is off.
        showNoKeysView()
        loadingBinding!!.isLoading = false
    }

    /**
     * Combines the selected date with the hour and minute values read from the adapters at their
     * selected positions. For example, hour position 9 gives 9 because the hour list is 0..23.
     * Minute position 3 gives 15 because the minute list steps by 5. The raw positions are saved
     * so the pickers can restore them.
     */
    private fun sendArrivalDate() {
        val calendar: Calendar = Calendar.getInstance()
        val date = dateAdapter.getDateAt(dateAdapter.getSelectedIndex())
        calendar.time = date
        calendar[Calendar.HOUR] = hourAdapter.getItemValue(hourAdapter.selectedPosition)
        calendar[Calendar.MINUTE] = minuteAdapter.getItemValue(minuteAdapter.selectedPosition)

        viewModel.saveTime(dateAdapter.getSelectedIndex(), hourAdapter.selectedPosition, minuteAdapter.selectedPosition)
        viewModel.saveCurrentYear()

        val time: Date = calendar.time
        viewModel.setArrivalDate(time)
    }

    /**
     * Kept as fields so the selection survives between dialog openings. Each showDateTimePicker
     * attaches them to newly inflated RecyclerViews.
     */
    private val dateAdapter: DateAdapter = DateAdapter()
    private val hourAdapter: TimeUnitAdapter = TimeUnitAdapter()
    private val minuteAdapter: TimeUnitAdapter = TimeUnitAdapter()

    /**
     * Asks only when fine location is missing. The result arrives in onRequestPermissionsResult.
     */
    private fun requestLocationPermission() {
        if (!hasLocationPermission()) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), locationPermissionRequestCode
            )
        }
    }

    /**
     * The vertical padding lets the first and last dates scroll to the centre. With a 150 dp item
     * height, the padding is 75 dp minus 32 dp, that is 43 dp top and bottom, converted to pixels.
     */
    private fun setupDatePicker(view: View) {

        val datePicker = view.findViewById<RecyclerView>(R.id.date_picker_dialog)
        datePicker.adapter = dateAdapter
        // A tapped date is scrolled to the middle, where the snap listener picks it.
        dateAdapter.setClickListener(object : DateAdapter.OnDateClickListener {
            override fun onClick(view: View) = datePicker.smoothScrollToPosition(datePicker.getChildAdapterPosition(view))
        })

        val itemHeight = FormHelper.dpToPx(context!!, 150)
        val padding = (itemHeight / 2) - FormHelper.dpToPx(context!!, 32)

        datePicker.setPadding(0, padding, 0, padding)

        val snapHelper = LinearSnapHelper()
        datePicker.layoutManager = SliderLayoutManager(context!!, RecyclerView.VERTICAL, 0.3f)

        // LinearSnapHelper refuses to attach when another fling listener is already set. The check
        // skips attaching in that case; a freshly inflated picker has none.
        if (datePicker.onFlingListener == null) {
            datePicker.attachSnapHelper(
                snapHelper,
                ScrollState.NOTIFY_ON_SCROLL_STATE_IDLE,
                object : OnSliderPositionListener {
                    // Reported when scrolling settles, so the adapter and the view model both hold
                    // the centred date.
                    override fun onPositionChanged(position: Int) {
                        dateAdapter.setSelectedIndex(position)
                        viewModel.setDateSelectedPosition(position)
                    }
                })
        }

        val datesList = buildDateList()
        dateAdapter.submitList(datesList)

        // Scrolls to the index derived from the view model's saved date.
        datePicker.betterSmoothScrollToPosition(initialDatePosition)

    }

    /**
     * Twenty-four entries, 0 to 23. The padding is 100 dp minus 32 dp, that is 68 dp at each end.
     */
    private fun setupHourPicker(view: View) {
        val hourPicker = view.findViewById<RecyclerView>(R.id.hour_picker_dialog)

        hourPicker.adapter = hourAdapter
        val hourSlider: MutableList<Int> = mutableListOf()
        for (i in 0..23) {
            hourSlider.add(i)
        }

        val itemHeight = FormHelper.dpToPx(context!!, 100)
        val padding = (itemHeight) - FormHelper.dpToPx(context!!, 32)

        hourPicker.setPadding(0, padding, 0, padding)
        hourPicker.layoutManager = SliderLayoutManager(context!!, RecyclerView.VERTICAL, 0.33f)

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

        hourAdapter.submitList(hourSlider)
        // selectedHour is a position, and it equals the hour because the list starts at 0.
        hourPicker.betterSmoothScrollToPosition(viewModel.selectedHour)

    }

    /**
     * Twelve entries: 0, 5, and so on up to 55. selectedMinute is a position, so position 6
     * restores 30 minutes.
     */
    private fun setupMinutePicker(view: View) {
        val minutePicker = view.findViewById<RecyclerView>(R.id.minute_picker_dialog)

        minutePicker.adapter = minuteAdapter
        val minuteSlider: MutableList<Int> = mutableListOf()
        for (i in 0 until 60 step 5) {
            minuteSlider.add(i)
        }

        val itemHeight = FormHelper.dpToPx(context!!, 100)
        val padding = (itemHeight) - FormHelper.dpToPx(context!!, 32)

        minutePicker.setPadding(0, padding, 0, padding)
        minutePicker.layoutManager = SliderLayoutManager(context!!, RecyclerView.VERTICAL, 0.33f)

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

        minuteAdapter.submitList(minuteSlider)
        minutePicker.smoothScrollToPosition(viewModel.selectedMinute)

    }

    /**
     * The cast throws if the fragment is hosted by anything other than MainActivity.
     */
    private fun setupAppBar(binding: FragmentMobileKeyBinding) {
        val appBar = (binding.appBarLayout)
        appBar.setNavigateUpListener((activity as MainActivity).createNavigateUpListener())
    }

    /**
     * Does nothing until the endpoint setup is complete. Each call inflates a new content view and
     * wires the three pickers before the dialog is created. Confirm sends the arrival date and
     * then dismisses the dialog; close dismisses it without saving.
     */
    private fun showDateTimePicker() {
        if (mobileKeysApiFacade.isEndpointSetupComplete()) {
            @SuppressLint("InflateParams") val contentView: View = View.inflate(
                activity,
                R.layout.alert_dialog_date_time_picker,
                null
            )
            setupDatePicker(contentView)
            setupHourPicker(contentView)
            setupMinutePicker(contentView)

            val dialog = AlertDialog.Builder(activity!!).create()

            val confirmButton = contentView.findViewById<MaterialButton>(R.id.confirm_arrival_date_button)
            confirmButton.setOnClickListener {
                sendArrivalDate()
                dialog.dismiss()
            }

            // The don't-show option in this layout is hidden here, and the skip button is
            // relabelled as close.
            contentView.findViewById<TextView>(R.id.dont_show_dialog).visibility = View.GONE
            val closeButton = contentView.findViewById<MaterialButton>(R.id.skip_button)
            closeButton.text = resources.getString(R.string.close)
            closeButton.setOnClickListener {
                dialog.dismiss()
            }

            dialog.setView(contentView)
            dialog.show()
        }
    }

    /**
     * The list button stays hidden here. The delayed runnable in startWifiAnimation reveals it
     * after one second.
     */
    private fun showKeysView() {
        noKeysText.visibility = View.INVISIBLE
        refreshButton.visibility = View.VISIBLE
        constraintGroup.visibility = View.VISIBLE
        wifiIcon.visibility = View.VISIBLE

    }

    /**
     * The list button is hidden as well, so key details cannot be opened without a key.
     */
    private fun showNoKeysView() {
        noKeysText.visibility = View.VISIBLE
        refreshButton.visibility = View.VISIBLE
        constraintGroup.visibility = View.INVISIBLE
        wifiIcon.visibility = View.INVISIBLE
        mobileKeyListButton.visibility = View.INVISIBLE
    }

    /**
     * The same slide-in Animation runs on both the content group and the icon.
     * AnimatedVectorDrawableCompat.create can return null, hence the safe calls.
     */
    private fun startWifiAnimation() {
        val mLoadAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)

        constraintGroup.startAnimation(mLoadAnimation)
        wifiIcon.startAnimation(mLoadAnimation)

        val animatedDrawable = AnimatedVectorDrawableCompat.create(context!!, R.drawable.ic_wifi_animated)

        // Restart the animation whenever it ends so it keeps looping
        animatedDrawable?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable) {
                // The restart is posted to the icon's queue, so it runs after the end callback has
                // returned.
                wifiIcon.post(object : Runnable {
                    override fun run() {
                        animatedDrawable.start()
                    }
                })
            }
        })

        wifiIcon.setImageDrawable(animatedDrawable)


        // Looper.myLooper() is null on a thread without a looper, so this must run on a looper
        // thread, such as the main thread that delivers the callbacks here.
        val handler = Handler(Looper.myLooper()!!)
        handler.postDelayed({
            animatedDrawable?.start()
            mobileKeyListButton.visibility = View.VISIBLE
        }, 1000)


    }

    /**
     * Without fine location permission it only requests the permission. Once the permission is
     * granted, onRequestPermissionsResult calls updateUi, which reaches startScanning again. When
     * permitted, it enables HCE and starts foreground scanning with a notification.
     */
    private fun startScanning() {
        if (hasLocationPermission()) {
            scanning = true
            val readerConnectionController: ReaderConnectionController =
                MobileKeysApi.getInstance()
                    .readerConnectionController
            readerConnectionController.enableHce()
            readerConnectionController.startForegroundScanning(
                NotificationFactory().createNotification(
                    requireContext()
                )
            )
        } else {
            requestLocationPermission()
        }

    }

    /**
     * Tears down in reverse order, stopping the scan before disabling HCE.
     */
    private fun stopScanning() {
        scanning = false
        val readerConnectionController: ReaderConnectionController =
            MobileKeysApi.getInstance()
                .readerConnectionController
        readerConnectionController.stopScanning()
        readerConnectionController.disableHce()
    }

    /**
     * The refresh button re-requests the keys, and the return and list buttons slide the key
     * details out or in. Both observers use viewLifecycleOwner, so they stop delivering once the
     * view is gone.
     */
    private fun setupListeners(binding: FragmentMobileKeyBinding) {
        binding.contentRoomKey.refreshButton.setOnClickListener {
            requestMobileKeyUpdate()
        }

        returnButton.setOnClickListener {
            val mLoadAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_right)
            binding.listMobileKey.keyDetails.startAnimation(mLoadAnimation)
            binding.listMobileKey.keyDetails.visibility = View.INVISIBLE
        }

        mobileKeyListButton.setOnClickListener {
            val mLoadAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
            binding.listMobileKey.keyDetails.startAnimation(mLoadAnimation)
            binding.listMobileKey.keyDetails.visibility = View.VISIBLE
        }

        // A true value refreshes the date index and shows the arrival label with the saved date.
        // Any other value hides the label and title and shows a toast.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == true) {
                updateInitialDatePosition()
                binding.contentRoomKey.arrivalLabel.visibility = View.VISIBLE
                binding.contentRoomKey.setArrivalDate(DateFormatter.formatDate(viewModel.getSavedDate()))
                binding.contentRoomKey.title.visibility = View.VISIBLE
            } else {
                binding.contentRoomKey.arrivalLabel.visibility = View.INVISIBLE
                binding.contentRoomKey.title.visibility = View.INVISIBLE
                Toast.makeText(
                    context,
                    "Arrival date wasn't sent, please try again",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        viewModel.keySaved.observe(viewLifecycleOwner) { isSaved ->
            if (isSaved == true) {
                Toast.makeText(
                    context,
                    "Arrival date wasn't sent, please try again",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        viewModel.notifyIfReady()
    }

    /**
     * Both the completion and the failure of this update call updateUi, so the view refreshes
     * either way.
     */
    private fun requestMobileKeyUpdate() {
        mobileKeysApiFacade.getMobileKeys().endpointUpdate(this)
    }



    /**
     * Resends the saved arrival date only when no key is held yet and a date was saved.
     */
    private fun restoreArrivalDate() {
        if(!viewModel.hasMobileKey() && !viewModel.isDateEmpty()) {
            viewModel.updateArrivalDate(viewModel.getSavedDate())
        }
    }




    /**
     * The array holds results for both requested permissions. A grant of either one is enough to
     * rerun updateUi.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        if (requestCode == locationPermissionRequestCode) {
            if (grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
                updateUi()
            }
        }
    }

    /**
     * All setup runs only when a context is present; otherwise the root is returned with the
     * fields unset. Receivers registered without a handler deliver on the main thread, so they
     * cannot run until this method returns. That is why fields assigned after registration are
     * still ready in time.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentMobileKeyBinding.inflate(inflater, container, false)

        if (context != null) {

            loadingBinding = binding.progressLayout
            loadingBinding!!.isLoading = true

            ServiceLocator.initialize()




            // This is the first access of viewModel, which triggers its lazy resolution.
            updateInitialDatePosition()

            binding.contentRoomKey.setMobileKeyState(viewModel)

            roomNumber = binding.listMobileKey.cardNumber
            startDate = binding.listMobileKey.startDate
            expirationDate = binding.listMobileKey.expirationDate
            activated = binding.listMobileKey.activated
            calendarButton = binding.contentRoomKey.fab
            calendarButton.setOnClickListener { showDateTimePicker() }
            // The host must implement MobileKeyNavigator; any other host makes this cast throw
            // ClassCastException.
            mobileKeysApiFacade = context as MobileKeyNavigator
            returnButton = binding.listMobileKey.returnButton
            intentFilterBluetooth = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
            intentFilterGps = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
            intentFilterMobileKeyNotification = IntentFilter("updateApiAction")

            // Registered on the activity, the same object onDestroy unregisters them from.
            activity!!.registerReceiver(bluetoothStateReceiver, intentFilterBluetooth)
            activity!!.registerReceiver(gpsStateReceiver, intentFilterGps)
            activity!!.registerReceiver(mobileKeyUpdateReceiver, intentFilterMobileKeyNotification)
            locationManager = activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            noKeysText = binding.contentRoomKey.subtitle
            mobileKeyListButton = binding.contentRoomKey.mobileKeyListButton
            wifiIcon = binding.contentRoomKey.wifiIcon
            constraintGroup = binding.contentRoomKey.content
            refreshButton = binding.contentRoomKey.refreshButton

            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            closestLockTrigger = ClosestLockTrigger()
            closestLockTrigger.setListener(this)

            // Requested early so scanning can start as soon as keys arrive.
            requestLocationPermission()


            setupAppBar(binding)

            setupListeners(binding)


            // The initial key load; the view leaves its loading state when a callback reaches
            // updateUi.
            requestMobileKeyUpdate()

            restoreArrivalDate()

        }

        return binding.root
    }

    override fun getBaseViewModel(): BaseViewModel = viewModel

    /**
     * Re-adds the trigger removed in onPause. It restarts scanning only if an earlier updateUi
     * armed scanOnResume.
     */
    override fun onResume() {
        super.onResume()


        viewModel.navigateToMobileKey()


        mobileKeysApiFacade.scanConfiguration.rootOpeningTrigger.add(closestLockTrigger)
        if (!scanning && scanOnResume) {
            startScanning()
        }
    }

    /**
     * A lock coming near opens the closest reader; moving away opens none.
     */
    override fun onLockProximityChanged(isNear: Boolean) {
        if (isNear) closestLockTrigger.openClosestReader()
    }


    /**
     * Unregisters the three receivers from onCreateView. It stops scanning if anything is still
     * running, although onPause normally stops it first.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity!!.unregisterReceiver(mobileKeyUpdateReceiver)
        activity!!.unregisterReceiver(bluetoothStateReceiver)
        activity!!.unregisterReceiver(gpsStateReceiver)
        if (scanning) {
            stopScanning()
        }
    }

    /**
     * Removing the trigger and stopping the scan pauses lock opening. scanOnResume stays set, so
     * onResume resumes scanning.
     */
    override fun onPause() {
        super.onPause()
        mobileKeysApiFacade.scanConfiguration.rootOpeningTrigger.remove(closestLockTrigger)
        if (scanning) {
            stopScanning()
        }
        Log.i("MobileKeyRadi", "onPause")
    }

    /**
     * Re-reads the keys, because the endpoint update may have changed them.
     */
    override fun handleMobileKeysTransactionCompleted() {
        Log.i("hehehe", "completed")
        updateUi()
    }

    /**
     * No separate error handling happens; updateUi re-reads whatever keys are available.
     */
    override fun handleMobileKeysTransactionFailed(exception: MobileKeysException) {
        Log.i("hehehe", "failed")
        updateUi()
    }

}
