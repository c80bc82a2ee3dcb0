/*
 * Runs the app's main screen. It hosts the navigation drawer and nav graph, and sends drawer taps
 * to destinations that are gated by login state and fine-location permission. It observes
 * MainViewModel LiveData to update the header greeting, the footer login or logout action and the
 * badge dots on drawer items. It also acts as the MobileKeyNavigator, turning MobileKeys endpoint
 * state into navigation, and receives reader and HCE connection events. onCreate must set up the
 * binding, the controllers and navigation before the observers are attached, because they all use
 * the lateinit navController and drawerLayout. onCreate ends by passing the launch intent through
 * onNewIntent, which handles push extras.
 */
package uno.intersoft.parkplaza.presentation.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupWithNavController

import com.assaabloy.mobilekeys.api.MobileKeys
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.MobileKeysException
import com.assaabloy.mobilekeys.api.ReaderConnectionController
import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType
import com.assaabloy.mobilekeys.api.ble.OpeningResult
import com.assaabloy.mobilekeys.api.ble.OpeningStatus
import com.assaabloy.mobilekeys.api.ble.OpeningType
import com.assaabloy.mobilekeys.api.ble.Reader
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionCallback
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration
import com.assaabloy.mobilekeys.api.hce.HceConnectionCallback
import com.assaabloy.mobilekeys.api.hce.HceConnectionListener
import com.google.firebase.iid.FirebaseInstanceId

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

import uno.intersoft.parkplaza.App
import uno.intersoft.parkplaza.R
import uno.intersoft.parkplaza.ServiceLocator
import uno.intersoft.parkplaza.ViewIds
import uno.intersoft.parkplaza.binding.MainActivityBinding
import uno.intersoft.parkplaza.binding.NavHeaderBinding
import uno.intersoft.parkplaza.presentation.login.LoginActivity
import uno.intersoft.parkplaza.presentation.logout.LogoutActivity
import uno.intersoft.parkplaza.presentation.main.mobile_key.MobileKeyNavigator
import uno.intersoft.parkplaza.presentation.main.mobile_key.MobileKeyHost
import uno.intersoft.presentation.SingleLiveEvent
import uno.intersoft.presentation.base.BaseActivity

@SuppressLint("LogNotTimber")
class MainActivity : BaseActivity(), MobileKeyNavigator,
    ReaderConnectionListener, HceConnectionListener, MobileKeysCallback {
    companion object {
        /**
         * These companion LiveData are shared by every instance, so other code can post to them
         * without a reference to this activity. true shows the bell dot, but only when the view
         * model allows it. false hides the dot.
         */
        val notificationStatus = MutableLiveData<Boolean>()
        /**
         * When this is true, observeViewModel shows a short toast saying the endpoint setup
         * failed. A false value is ignored.
         */
        val endpointErrorStatus = MutableLiveData<Boolean>()
        /**
         * true makes the orders dot VISIBLE and false makes it INVISIBLE. Other observers also set
         * the same dot, so whichever emission comes last decides what shows.
         */
        val navigationEvent = SingleLiveEvent<Boolean>()
    }

    /**
     * These are assigned in setupNavigation. Reading them before that throws
     * UninitializedPropertyAccessException, so back presses and listeners depend on onCreate
     * having run.
     */
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var navController: NavController

    private lateinit var appController: App
    /**
     * initMobileKeys fills this field and the three after it from the application, which must
     * implement MobileKeyHost.
     */
    private lateinit var mobileKeysApiFactory: MobileKeyHost
    private lateinit var mobileKeys: MobileKeys
    private lateinit var readerConnectionCallback: ReaderConnectionCallback
    private lateinit var hceConnectionCallback: HceConnectionCallback
    private lateinit var readerConnectionController: ReaderConnectionController
    private lateinit var scanConfiguration: ScanConfiguration
    /**
     * This holds the last toast so that showToast can cancel it before showing a new one.
     */
    private lateinit var toast: Toast
    /**
     * onRequestPermissionsResult matches this code to recognise the location request.
     */
    private val LOCATION_REQUEST_CODE = 10
    private lateinit var vibrator: Vibrator
    private val mainViewModel: MainViewModel by viewModel()

    /**
     * Goes up one level through the nav graph using the drawer-aware configuration. It falls back
     * to the default handling when the controller has nowhere to go up to.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    fun createNavigateUpListener() = View.OnClickListener { onSupportNavigateUp() }

    /**
     * The drawer is attached at the END edge, so this listener and every close call use
     * GravityCompat.END.
     */
    fun createDrawerToggleListener() =
        View.OnClickListener { drawerLayout.openDrawer(GravityCompat.END) }

    /**
     * Multiplies by the display density and truncates. For example, at density 2.0, 216 dp gives
     * 432 px.
     */
    fun Context.dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density).toInt()
    }

    fun getDensity(): Float {
        return resources.displayMetrics.density
    }

    /**
     * The screen's diagonal in inches, from its size in pixels and its dots per inch.
     */
    fun getScreenSizeInches(): Double {
        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels / displayMetrics.xdpi.toDouble()
        val height = displayMetrics.heightPixels / displayMetrics.ydpi.toDouble()
        return Math.sqrt(width * width + height * height)
    }

    /**
     * Squaring the pixel height and taking the square root gives back the same value, so the
     * height in inches is (heightPixels - 216 dp in px) / densityDpi. For example, 1920 px at
     * density 3.0 (480 dpi) gives (1920 - 648) / 480 = 2.65 in. That becomes 2.65 × 96 = 254 px,
     * and 254 / 3 = 84 dp. A screen shorter than the offset gives a negative result.
     */
    fun getContentHeightDp(): Int {
        val displayMetrics = resources.displayMetrics
        val heightSquared = Math.pow(displayMetrics.heightPixels.toDouble(), 2.0)
        val densityDpi = displayMetrics.densityDpi
        val offset = Math.sqrt(Math.pow(dpToPx(216).toDouble(), 2.0))
        val heightInches = (Math.sqrt(heightSquared) - offset) / densityDpi
        // inches -> centimetres -> pixels at 96 per inch
        return pxToDp((heightInches * 2.54 * 37.7952755906).toInt())
    }

    /**
     * Divides by the display density and truncates toward zero. For example, 254 px at density 3.0
     * gives 84 dp.
     */
    fun Context.pxToDp(px: Int): Int {
        return (px / resources.displayMetrics.density).toInt()
    }

    /**
     * Closes the drawer only when it is open. onActivityResult uses it after a successful login or
     * logout.
     */
    private fun closeDrawer() {
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END)
        }
    }

    /**
     * Building AppBarConfiguration from the graph plus the drawer makes the top-level destinations
     * show a drawer toggle, not an up arrow. The { false } fallback means navigateUp never exits
     * the activity by itself.
     */
    private fun setupNavigation(binding: MainActivityBinding) {
        drawerLayout = binding.drawerLayout
        navController = findNavController(R.id.main_nav_fragment)
        appBarConfiguration =
            AppBarConfiguration(navController.graph, drawerLayout) { false }

        val drawerView = binding.navigationView
        drawerView.setupWithNavController(navController)

        // The listener set here replaces the one that setupWithNavController installed. Drawer
        // taps therefore navigate only through the branches below, and each tap closes the drawer
        // first.
        binding.navigationView.setNavigationItemSelectedListener {
            drawerLayout.closeDrawer(GravityCompat.END)

            when (it.itemId) {
                // This menu id opens the web view destination with a "link" argument, not the
                // destination of the same name.
                R.id.countryListFragment -> {
                    navController.navigate(R.id.webViewFragment2, bundleOf("link" to "https://loyalty.hotelgroup.example/LoyaltyUser/LogIn?ReturnUrl=%2F%3Ftarget%3Drewards"))
                    return@setNavigationItemSelectedListener true
                }
                // The mobile key flow has two gates. Without login it opens LoginActivity on its
                // loginNeedFragment. Without fine location it shows the permission dialog. Only
                // when both pass does it go to startupFragment.
                R.id.mobileKeyFragment -> {
                    if (!mainViewModel.isLoggedIn()) {
                        startActivity(Intent(this, LoginActivity::class.java).putExtra("loginStartingGraphFragment", R.id.loginNeedFragment))
                        return@setNavigationItemSelectedListener true
                    }

                    if (!hasLocationPermission()) {
                        showLocationPermissionDialog("Use your location", View.VISIBLE, View.VISIBLE, "Turn on", "No thank you")
                        return@setNavigationItemSelectedListener true
                    }

                    navController.navigate(R.id.startupFragment)
                    return@setNavigationItemSelectedListener true
                }
                R.id.notificationsFragment -> {
                    navController.navigate(R.id.notificationsFragment)
                    return@setNavigationItemSelectedListener true
                }
                // Orders are gated by login only. Unlike the mobile key entry, no permission is
                // needed.
                R.id.orderListFragment -> {
                    if (!mainViewModel.isLoggedIn()) {
                        startActivity(Intent(this, LoginActivity::class.java).putExtra("loginStartingGraphFragment", R.id.loginNeedFragment))
                        return@setNavigationItemSelectedListener true
                    }

                    navController.navigate(R.id.orderListFragment)
                    return@setNavigationItemSelectedListener true
                }
                R.id.self_check_in -> {
                    navController.navigate(R.id.webViewFragment2, bundleOf("link" to "https://webcheckin.hotelgroup.example"))
                    return@setNavigationItemSelectedListener true
                }
            }

            // Ids without a branch report the tap as not handled.
            return@setNavigationItemSelectedListener false
        }
    }

    /**
     * Both location permissions are requested together, but hasLocationPermission checks only the
     * fine one.
     */
    private fun getLocationPermissions(): Array<String> {
        return arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    /**
     * The App restarts MobileKeys before initMobileKeys reads the instance from the application,
     * so the fields pick up the restarted objects. Both callbacks register this activity as their
     * listener, and onDestroy unregisters them.
     */
    private fun initControllers() {
        appController.restartMobileKeys()
        initMobileKeys()
        readerConnectionCallback = ReaderConnectionCallback(this)
        readerConnectionCallback.registerReceiver(this)
        hceConnectionCallback = HceConnectionCallback(this)
        hceConnectionCallback.registerReceiver(this)
    }

    private fun initMobileKeys() {
        // A ClassCastException occurs here if the application does not implement MobileKeyHost.
        mobileKeysApiFactory = this.application as MobileKeyHost
        mobileKeys = mobileKeysApiFactory.mobileKeys
        readerConnectionController = mobileKeysApiFactory.connectionController
        scanConfiguration = mobileKeysApiFactory.scanConfiguration
    }

    /**
     * Request code 1 brings the login result back to onActivityResult. On RESULT_OK, the view
     * model may then unregister the endpoint.
     */
    private fun createLoginListener(): View.OnClickListener {
        return View.OnClickListener {
            startActivityForResult(
                Intent(this, LoginActivity::class.java).putExtra("loginStartingGraphFragment", R.id.loginFragment),
                1
            )

        }
    }

    @SuppressLint("InflateParams")
    private fun createLogoutListener(): View.OnClickListener {
        return View.OnClickListener {
            val builder = AlertDialog.Builder(this)
            val inflater = this.layoutInflater
            val dialogView = inflater.inflate(R.layout.alert_dialog_logout, null)
            builder.setView(dialogView)
            builder.setPositiveButton(R.string.yes) { _, _ ->
                mainViewModel.logout()
            }
            builder.setNegativeButton(R.string.no) { _, _ -> }
            builder.show()
        }
    }

    fun hasLocationPermission() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED

    /**
     * When permission is missing, it only fires the system request. Navigation then waits for
     * onRequestPermissionsResult. When permission is present, it goes straight to startupFragment.
     */
    private fun ensureLocationPermissionFlow() {
        if (!hasLocationPermission()) {
            ActivityCompat.requestPermissions(
                this,
                getLocationPermissions(),
                LOCATION_REQUEST_CODE
            )
            return
        } else {
            navController.navigate(R.id.startupFragment)
        }
    }

    /**
     * If setup is complete, stopScanning picks the next screen. If not, the current destination is
     * popped and replaced by endpointSetupFragment. A MobileKeysException is only logged, so the
     * user stays where they are.
     */
    private fun checkEndpointSetup() {
        try {
            if (mobileKeys.isEndpointSetupComplete) {
                stopScanning()
            } else {
                navController.popBackStack()
                navController.navigate(R.id.endpointSetupFragment)
            }
        } catch (e: MobileKeysException) {
            Log.e("MobileKeys", "Application startup failed", e)
        }
    }

    /**
     * The title parameters line up with the view ids: signOutBtnTitle labels the sign_out button,
     * which runs the permission flow, and acceptBtnTitle labels the cancel button.
     * signOutBtnVisibility applies to the cancel button, and showAppSettingsBtn applies to the
     * sign_out button.
     */
    private fun showLocationPermissionDialog(
        dialogTitle: String,
        signOutBtnVisibility: Int,
        showAppSettingsBtn: Int,
        signOutBtnTitle: String,
        acceptBtnTitle: String,
    ) {
        val dialogView = View.inflate(this, R.layout.alert_dialog_basic_template, null)
        val dialog = AlertDialog.Builder(this).create()

        val title: TextView = dialogView.findViewById(R.id.title)
        title.text = dialogTitle

        /**
         * add hyperlink to the privacy policy text
         */
        val textWithSpans = SpannableString(getString(R.string.permission_dialog_foreground))
        // Characters 165 to 180 of the string become a tap target that opens a browser. The string
        // must be at least 180 characters long, or setSpan throws IndexOutOfBoundsException.
        textWithSpans.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://vendor.example/privacy_en.html")
                    )
                )
            }

            // Keeps the span's link colour but removes the underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }

        }, 165, 180, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val msg: TextView = dialogView.findViewById(R.id.description)
        msg.text = textWithSpans
        // A ClickableSpan only receives taps when LinkMovementMethod is set. The transparent
        // highlight hides the colour flash on press.
        msg.movementMethod = LinkMovementMethod.getInstance()
        msg.highlightColor = Color.TRANSPARENT

        val noBtn: AppCompatButton = dialogView.findViewById(R.id.cancel)
        noBtn.text = acceptBtnTitle
        noBtn.visibility = signOutBtnVisibility

        val yesBtn: AppCompatButton = dialogView.findViewById(R.id.sign_out)
        yesBtn.text = signOutBtnTitle
        yesBtn.visibility = showAppSettingsBtn
        // The dialog is dismissed after the flow starts. The system permission prompt, or the
        // navigation, then takes over.
        yesBtn.setOnClickListener {
            ensureLocationPermissionFlow()
            dialog.dismiss()
        }

        noBtn.setOnClickListener {
            showToast("Location is needed for the digital key", Toast.LENGTH_LONG)
            dialog.dismiss()
        }

        // The user cannot dismiss the dialog with back or an outside tap, so one of the two
        // buttons must be chosen.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        dialog.setView(dialogView)
        dialog.show()
    }

    /**
     * The isInitialized check covers the first call, when no toast exists yet. After that, the
     * previous toast is cancelled so that quick repeats do not queue up.
     */
    private fun showToast(msg: String, length: Int) {
        if (this::toast.isInitialized) {
            toast.cancel()
        }
        toast = Toast.makeText(this, msg, length)
        toast.show()
    }

    /**
     * Every observer here is bound to this activity's lifecycle. Each badge update finds the
     * drawer item's action view and sets the visibility of the dot image inside it.
     */
    private fun observeViewModel(
        activityBinding: MainActivityBinding,
        navHeaderBinding: NavHeaderBinding,
    ) {
        mainViewModel.socketSnapshot.observe(
            this,
            Observer { notify ->
                notify.code == "01"
            }
        )

        // Swaps both the click action and the title of the footer, so a logged-in user sees "log
        // out" with the confirmation dialog.
        mainViewModel.loggedInState.observe(this, Observer { isLoggedIn ->
            if (isLoggedIn) {
                activityBinding.navFooterRoot.setClickListener(createLogoutListener())
                activityBinding.navFooterRoot.setTitle(getString(R.string.log_out))
            } else {
                activityBinding.navFooterRoot.setClickListener(createLoginListener())
                activityBinding.navFooterRoot.setTitle(getString(R.string.log_in))
            }
        })

        // A null or empty first name falls back to "there". The formatted text is trimmed and then
        // followed by a comma.
        mainViewModel.userFirstName.observe(this, Observer {
            if (!it.isNullOrEmpty()) {
                val userNameWelcome =
                    getString(R.string.label_hi_there, it).trim() + ","

                navHeaderBinding.setGreeting(userNameWelcome)
            } else {
                val userNameWelcome =
                    getString(R.string.label_hi_there, "there").trim() + ","

                navHeaderBinding.setGreeting(userNameWelcome)
            }
        })

        // Any emission shows the orders dot. The message content is not read.
        mainViewModel.socketMessages.observe(this, Observer {
            val actionView =
                activityBinding.navigationView.menu.findItem(R.id.orderListFragment).actionView
            val circularDot = actionView.findViewById<AppCompatImageView>(ViewIds.icon_notification)
            circularDot.visibility = View.VISIBLE
        })

        navigationEvent.observe(this, Observer { navigate ->
            val actionView =
                activityBinding.navigationView.menu.findItem(R.id.orderListFragment).actionView
            val circularDot = actionView.findViewById<AppCompatImageView>(ViewIds.icon_notification)
            circularDot.visibility = if (navigate) View.VISIBLE else View.INVISIBLE
        })

        // true shows the orders dot and false removes it from the layout (GONE).
        mainViewModel.orderHasNotification.observe(this, Observer {
            val actionView =
                activityBinding.navigationView.menu.findItem(R.id.orderListFragment).actionView
            val circularDot = actionView.findViewById<AppCompatImageView>(ViewIds.icon_notification)
            circularDot.visibility = if (it) View.VISIBLE else View.GONE
        })

        // A status of 1 puts the drawer back into its logged-out look. The greeting goes to the
        // fallback name, the footer becomes "log in" with the login action, and both badge dots
        // are removed. Any other status changes nothing.
        mainViewModel.socketNotify.observe(this, Observer {
            Timber.d("notify$it")
            if (it.status == 1) {
                val userNameWelcome =
                    getString(R.string.label_hi_there, "there").trim() + ", "
                navHeaderBinding.setGreeting(userNameWelcome)
                activityBinding.navFooterRoot.setTitle(getString(R.string.log_in))

                val actionView =
                    activityBinding.navigationView.menu.findItem(R.id.orderListFragment).actionView
                val circularDot =
                    actionView.findViewById<AppCompatImageView>(ViewIds.icon_notification)
                circularDot.visibility = View.GONE

                val actionView2 =
                    activityBinding.navigationView.menu.findItem(R.id.notificationsFragment).actionView
                val circularDot2 =
                    actionView2.findViewById<AppCompatImageView>(ViewIds.icon_notification_bell)
                circularDot2.visibility = View.GONE

                activityBinding.navFooterRoot.setClickListener(createLoginListener())
            }
        })

        // Showing the bell dot also requires the view model's visibility check to pass. Hiding it
        // is unconditional.
        notificationStatus.observe(this, Observer {
            if (it) {
                if (!mainViewModel.isNotificationIconVisible()) {
                    return@Observer
                }

                val actionView =
                    activityBinding.navigationView.menu.findItem(R.id.notificationsFragment).actionView
                val circularDot =
                    actionView.findViewById<AppCompatImageView>(ViewIds.icon_notification_bell)
                circularDot.visibility = View.VISIBLE
            } else {
                val actionView =
                    activityBinding.navigationView.menu.findItem(R.id.notificationsFragment).actionView
                val circularDot =
                    actionView.findViewById<AppCompatImageView>(ViewIds.icon_notification_bell)
                circularDot.visibility = View.GONE
            }
        })

        endpointErrorStatus.observe(this, Observer {
            if (it) {
                Toast.makeText(
                    this,
                    "EndPointConfiguration Failed, check your connection and try again",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })

        // The session is cleared right after LogoutActivity starts, without waiting for its
        // result. Both drawer badges are hidden.
        // A refused log-out (false) starts nothing.
        mainViewModel.logoutInProgress.observe(this, Observer { if (!it) return@Observer
            val logoutIntent = Intent(this, LogoutActivity::class.java)
            // Request code 2 returns the logout result to onActivityResult. On RESULT_OK, the back
            // stack is popped to country_list_fragment.
            startActivityForResult(logoutIntent, 2)
            mainViewModel.refreshSession()

            val actionView =
                activityBinding.navigationView.menu.findItem(R.id.notificationsFragment).actionView
            val circularDot =
                actionView.findViewById<AppCompatImageView>(ViewIds.icon_notification_bell)
            circularDot.visibility = View.GONE

            val actionView2 = activityBinding.navigationView.menu.findItem(R.id.orderListFragment).actionView
            val circularDot2 = actionView2.findViewById<AppCompatImageView>(ViewIds.icon_notification)
            circularDot2.visibility = View.GONE
        })
    }

    /**
     * These two getters return the objects cached by initMobileKeys. The MobileKey screens use
     * them through MobileKeyNavigator.
     */
    override fun getConnectionController(): ReaderConnectionController {
        return readerConnectionController
    }

    override fun getScanConfiguration(): ScanConfiguration {
        return scanConfiguration
    }

    /**
     * This is called when an unregisterEndpoint started with this activity as the callback
     * succeeds.
     */
    override fun handleMobileKeysTransactionCompleted() {
        Log.i("HELLO", "Completed")
        Toast.makeText(this, "Mobile key information removed", Toast.LENGTH_SHORT).show()
    }

    override fun handleMobileKeysTransactionFailed(e: MobileKeysException) {
        Log.i("HELLO", "Failed")
        Toast.makeText(this, "EndPointFailedUnregister", Toast.LENGTH_SHORT).show()
    }


    /**
     * No scan starts here. The call only checks endpoint setup and navigates according to the
     * result.
     */
    override fun startScanning() {
        checkEndpointSetup()
    }

    /**
     * An empty string clears the pending order in the view model.
     */
    fun resetPendingState() {
        mainViewModel.setPendingOrder("")
    }

    /**
     * A MobileKeysException counts as "not complete", so callers get false and no exception.
     */
    override fun isEndpointSetupComplete(): Boolean {
        return try {
            mobileKeys.isEndpointSetupComplete
        } catch (e: MobileKeysException) {
            Log.e("EndPoint", "isEndpointSetUpComplete() error", e)
            false
        }
    }

    /**
     * Each branch pops the current destination before navigating, so the new screen takes its
     * place. With an endpoint, the view model builds it and the mobile key screen opens. Without
     * one, the endpoint is unregistered, its result comes back through the transaction callbacks
     * above, and the country list opens.
     */
    override fun stopScanning() {
        if (mainViewModel.hasEndpoint()) {
            mainViewModel.buildEndpoint()
            navController.popBackStack()
            navController.navigate(R.id.mobileKeyFragment)
        } else {
            mobileKeys.unregisterEndpoint(this)
            navController.popBackStack()
            navController.navigate(R.id.country_list_fragment)
        }
    }

    /**
     * Only results for request codes 1 (login) and 2 (logout) with RESULT_OK get past the early
     * returns. Only those two close the drawer at the end.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                if (resultCode != Activity.RESULT_OK) {
                    return
                }
                mainViewModel.unregisterEndpointIfChanged(mobileKeys, this)
            }
            2 -> {
                if (resultCode != Activity.RESULT_OK) {
                    return
                }
                // false keeps country_list_fragment itself and pops only what lies above it.
                navController.popBackStack(R.id.country_list_fragment, false)
            }
            else -> return
        }
        closeDrawer()
    }

    /**
     * An open drawer takes the back press first. Only a closed drawer lets back leave the screen.
     */
    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activityBinding = DataBindingUtil.setContentView<MainActivityBinding>(
            this,
            R.layout.activity_main
        )
        // This runs right after the content view is set and before any MobileKeys objects are
        // read.
        ServiceLocator.initialize()

        vibrator =
            this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        mobileKeysApiFactory = this.application as MobileKeyHost
        appController = this.applicationContext as App
        initControllers()

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Opening this screen clears the status-bar notifications this app has posted.
        notificationManager.cancelAll()

        // The header is inflated separately with attachToRoot false and then added, which keeps
        // its binding available for setting the greeting.
        val headerRoot = DataBindingUtil.inflate<NavHeaderBinding>(
            layoutInflater,
            R.layout.nav_header_main,
            activityBinding.navigationView, false
        )
        activityBinding.navigationView.addHeaderView(headerRoot.root)

        // Light status bar icons exist from API 23 (M) onward, so older versions skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        setupNavigation(activityBinding)
        // Registers the view model as a lifecycle observer before its LiveData observers are
        // attached.
        lifecycle.addObserver(mainViewModel)
        observeViewModel(activityBinding, headerRoot)

        // When the token fetch fails, nothing is registered. On success, the token is sent to the
        // view model.
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener {
            if (!it.isSuccessful) return@addOnCompleteListener

            val token = it.result?.token.toString()
            mainViewModel.registerPushToken(token)
        }

        // Sends the launch intent through the same extras handling as later intents, so a push tap
        // that cold-starts the app still navigates.
        onNewIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This undoes the registrations made in initControllers.
        readerConnectionCallback.unregisterReceiver()
        hceConnectionCallback.unregisterReceiver()
    }

    /**
     * Unlike the field cached in initMobileKeys, this reads the instance from the host on every
     * call.
     */
    override fun getMobileKeys(): MobileKeys {
        return mobileKeysApiFactory.mobileKeys
    }

    override fun onHceSessionClosed(reason: Int) {
        Log.i("MobileKeyRadi", "onSessionClosed")
    }

    override fun onHceSessionInfo(type: ReaderConnectionInfoType?) {
    }

    override fun onHceSessionOpened() {
        Log.i("MobileKeyRadi", "onSessionOpened")
    }

    /**
     * groupid "3" opens startupFragment unless the mobile key screen is already visible. groupid
     * "4" opens the notification details screen using "id". For example, extras {groupid: "4", id:
     * "17"} navigate with pushNotificationId "17". With no extras, nothing happens.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val bundle = intent?.extras
        var groupIdValue = bundle?.getString("groupid")
        var orderID = bundle?.getString("id")

        val flag = intent!!.flags
        // A relaunch from the recents list carries the old extras. Blanking them stops a push
        // navigation from running again.
        if (flag and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0) {
            groupIdValue = ""
            orderID = ""
        }

        bundle?.let {
            if (groupIdValue == "3" && mainViewModel.visibleFragment != "mobileKeyFragment") {
                navController.navigate(R.id.startupFragment)

            }
            if (groupIdValue == "4") {
                navController.navigate(R.id.notificationDetailsFragment, bundleOf("pushNotificationId" to orderID))
            }
        }
    }

    override fun onReaderConnectionClosed(reader: Reader, openingResult: OpeningResult?) {
        Log.i("MobileKeyRadi", "onReaderConnectionClosed: ${openingResult?.openingStatus}")
        // Every reader disconnect vibrates for 300 ms, whatever the opening result.
        vibrator.vibrate(300)
    }

    override fun onReaderConnectionFailed(
        reader: Reader,
        openingType: OpeningType,
        openingStatus: OpeningStatus
    ) {
        Log.i("MobileKeyRadi", "onReaderConnectionFailed")
    }

    override fun onReaderConnectionOpened(reader: Reader, openingType: OpeningType) {
        Log.i("MobileKeyRadi", "onReaderConnectionOpened")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == LOCATION_REQUEST_CODE) {
            // Only a grant of fine location counts here. The first two denials show a
            // plain reason and increase the count. From a count of 2 on, the settings hint is
            // shown and the count no longer grows. An empty result from an interrupted request
            // falls to the last branch.
            if (hasLocationPermission()) {
                navController.navigate(R.id.startupFragment)
                mainViewModel.resetRetryCount()
            } else if (grantResults.contains(PackageManager.PERMISSION_DENIED) &&
                mainViewModel.retryCount >= 2
            ) {
                showToast("Please allow location in your app settings", Toast.LENGTH_SHORT)
            } else {
                showToast("Location is needed for the digital key", Toast.LENGTH_SHORT)
                mainViewModel.incrementRetryCount()
            }
        }
        // Reached for every request code, after any location handling above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
