/*
 * Runs the checkout screen: it shows the cart's service items, collects contact details and a
 * message, sends the order through CheckoutPresenter and reacts to the result. onCreate hands the
 * navigation arguments to the presenter. onCreateView inflates the binding, then calls bindAppBar
 * and setupContent, which prefill the fields and attach LiveData observers. The confirm button
 * runs submitCheckout, which checks the form and calls presenter.submit. Each service-item
 * emission rebuilds the shared checkoutItems list, and handlePaymentResult reads that list to log
 * analytics events before clearing the cart.
 */
package uno.intersoft.parkplaza.presentation.main.checkout

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.app
import com.google.firebase.ktx.Firebase
import org.koin.androidx.viewmodel.ext.android.viewModel
import uno.intersoft.parkplaza.R
import uno.intersoft.parkplaza.ServiceLocator
import uno.intersoft.parkplaza.binding.FragmentCheckoutBinding
import uno.intersoft.parkplaza.network.response.ArrivalDateResponse
import uno.intersoft.parkplaza.domain.model.CheckoutItem
import uno.intersoft.parkplaza.ui.model.ServiceItem
import uno.intersoft.parkplaza.presentation.main.MainActivity
import uno.intersoft.presentation.Resource
import uno.intersoft.presentation.ResourceStatus
import uno.intersoft.presentation.base.BaseFragment
import uno.intersoft.presentation.base.BaseViewModel
import uno.intersoft.presentation.util.KeyboardHelper
import uno.intersoft.presentation.extensions.setReadOnly
import uno.intersoft.presentation.extensions.showSnackbar
import uno.intersoft.presentation.util.FormHelper
import uno.intersoft.presentation.util.TextTransforms
import kotlin.math.abs

class CheckoutFragment : BaseFragment() {
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private val checkoutPresenter: CheckoutPresenter by viewModel()
    private val args: CheckoutFragmentArgs by navArgs()
    /**
     * Slugged name and quantity for each cart entry. It is rebuilt from every serviceItems
     * emission and read when the payment result reports status 0.
     */
    private val checkoutItems: MutableList<CheckoutItem> = mutableListOf()

    override fun getBaseViewModel(): BaseViewModel? {
        return checkoutPresenter
    }
    override fun onPause() {
        super.onPause()
        checkoutPresenter.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, before onCreateView, so the arguments are already set
        // when the observers attach.
        checkoutPresenter.setArguments(args.args)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentCheckoutBinding.inflate(inflater, container, false)
            .apply {
                if (context != null) {
                    ServiceLocator.initialize()
                    val adapter = CheckoutAdapter()
                    bindAppBar(this)
                    setupContent(this, adapter)
                    // firebaseAnalytics is assigned only in this branch, and handlePaymentResult
                    // relies on it having been set here.
                    firebaseAnalytics = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
                }
            }
        return binding.root
    }

    private fun bindAppBar(binding: FragmentCheckoutBinding) {
        binding.appBarLayout.apply {
            appBar.addOnOffsetChangedListener(ToolbarOffsetListener(binding))
            // Both listeners are created by the host activity, so this fragment must be hosted in
            // MainActivity or the casts throw.
            drawerToggleListener = (activity as MainActivity).createDrawerToggleListener()
            navigateUpListener = (activity as MainActivity).createNavigateUpListener()
        }
    }

    private class ToolbarOffsetListener(
        private val binding: FragmentCheckoutBinding
    ) : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            binding.appBarLayout.apply {
                // Collapsed only when the offset reaches the full scroll range. For example,
                // offset -200 with range 200 gives 0 and collapses; offset -150 gives -50 and does
                // not.
                collapsed = abs(verticalOffset) - appBarLayout.totalScrollRange == 0
            }
        }
    }

    private fun setupContent(binding: FragmentCheckoutBinding, adapter: CheckoutAdapter) {
        binding.contentCheckout.checkoutList.adapter = adapter
        binding.contentCheckout.viewModel = checkoutPresenter

        val tilMessage: TextInputLayout = binding.contentCheckout.tilMessage
        tilMessage.hint = getString(R.string.write_your_message)

        val etMessage = binding.contentCheckout.etMessage
        // While the field has focus or holds text, the hint is the short label. The long
        // placeholder returns only when focus leaves an empty field.
        etMessage.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                // Set hint text
                if (!hasFocus &&
                        binding.contentCheckout.etMessage.text.isNullOrEmpty()) {
                    tilMessage.hint = getString(R.string.write_your_message)
                } else {
                    tilMessage.hint = getString(R.string.message)
                }
            }
        }

        etMessage.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            // This listener tests blank rather than empty, so text made only of spaces shows the
            // placeholder here, while losing focus with that text shows the short label.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrBlank()) {
                    tilMessage.hint = getString(R.string.write_your_message)
                } else {
                    tilMessage.hint = getString(R.string.message)
                }
            }
        })

        binding.contentCheckout.apply {
            val nameEditText = etName
            val nameTextInputLayout = tilName
            val nameErrorMessage = getString(R.string.error_empty_name)
            // The name field gets its error-on-focus behaviour from FormHelper, built from the
            // field, its layout and the empty-name message.
            nameEditText.onFocusChangeListener = FormHelper.createErrorFocusListener(nameEditText, nameTextInputLayout, nameErrorMessage)
        }

        binding.contentCheckout.buttonConfirm.setOnClickListener {
            submitCheckout(binding)
        }

        binding.contentCheckout.etName.apply {
            setText(checkoutPresenter.name)
            // The name comes from the presenter and cannot be edited, so only phone, room and
            // message are user input.
            setReadOnly(true)
        }

        binding.contentCheckout.etPhone.apply {
            setText(checkoutPresenter.phone)
        }

        binding.contentCheckout.etRoomNumber.apply {
            setText(checkoutPresenter.roomNumber)
        }

        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again the next time it is created.
        checkoutPresenter.serviceItems.observe(viewLifecycleOwner, Observer {
            binding.apply {
                handleCheckoutList(it, binding, adapter)
            }
        })

        checkoutPresenter.paymentResult.observe(viewLifecycleOwner, Observer {
            binding.apply {
                handlePaymentResult(it, binding)
            }
        })

        checkoutPresenter.chatMode.observe(viewLifecycleOwner, Observer { event ->
            event?.getContentIfNotHandled()?.let { isSushiTrain ->
                if(isSushiTrain) {
                    val typeface = Typeface.createFromAsset(resources.assets, "fonts/gotham_book.otf")
                    binding.contentCheckout.textView22.visibility = View.GONE
                    binding.contentCheckout.textView23.visibility = View.GONE
                    binding.contentCheckout.textView24.text = getString(R.string.fill_up_form)
                    binding.contentCheckout.buttonConfirm.text = getString(R.string.chat)
                    binding.contentCheckout.textView24.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
                    binding.contentCheckout.textView24.typeface = typeface
                }
            }
        })
    }

    private fun handlePaymentResult(
        paymentResult: Resource<ArrivalDateResponse>?,
        binding: FragmentCheckoutBinding
    ) {
        // The progress overlay shows while loading and hides on both error and success. A null
        // result leaves it as it is.
        when (paymentResult?.status) {
            ResourceStatus.Loading -> {
                binding.contentProgress.setLoading(true)
            }

            ResourceStatus.ErrorStatus,
            ResourceStatus.Success -> {
                binding.contentProgress.setLoading(false)
            }

            else -> {}
        }

        paymentResult?.data?.let {
            when (it.status) {
                // Status 0 completes the order: analytics events are logged and then the presenter
                // clears the cart.
                0 -> {
                    checkoutItems.forEach { checkoutItem ->
                        for (quantity in 1..checkoutItem.quantity!!) {
                            firebaseAnalytics.logEvent("ORD_${checkoutItem.name}", null)
                        }
                    }

                    checkoutPresenter.clearCart()
                }

                1 -> {
                    // Status 1 shows the server's message, or the generic unknown-error text when
                    // that message is empty. Any other status always shows the generic text.
                    val message =
                        if (it.message.isNotEmpty()) it.message else getString(R.string.error_unknown)
                    showSnackbar(message, Snackbar.LENGTH_SHORT)
                }

                else ->
                    showSnackbar(getString(R.string.error_unknown), Snackbar.LENGTH_SHORT)
            }
        }

        // This check is separate from the data branch above, so a result carrying both data and an
        // error shows two snackbars.
        paymentResult?.error?.let {
            val message = getString(R.string.error_general)
            showSnackbar(message, Snackbar.LENGTH_SHORT)
        }
    }

    private fun handleCheckoutList(
        checkoutList: Resource<List<ServiceItem>>?,
        binding: FragmentCheckoutBinding,
        adapter: CheckoutAdapter
    ) {
        when (checkoutList?.status) {
            ResourceStatus.Loading -> {
            }

            ResourceStatus.ErrorStatus,
            ResourceStatus.Success -> {
            }

            else -> {}
        }

        // The title comes from the first product of the first service item, so a non-null list
        // must have at least one item with at least one product.
        checkoutList?.data.let { checkoutItemList ->
            checkoutItemList?.let { serviceItems ->
                binding.appBarLayout.title = serviceItems[0].products[0].title
                adapter.submitItems(serviceItems)
                ViewCompat.setNestedScrollingEnabled(binding.contentCheckout.checkoutList, false)

                // The list is cleared before refilling so repeated emissions do not pile up
                // duplicate entries for the analytics loop.
                checkoutItems.clear()
                serviceItems.forEach {
                    // Items are stored under their slug, which becomes part of the analytics event
                    // name.
                    val slug = TextTransforms.toSlug(it.name)
                    checkoutItems.add(CheckoutItem(
                        name = slug,
                        quantity = it.quantity
                    ))
                }

                // The total is read from the presenter after the items are handled, so it is
                // refreshed on every data emission.
                binding.contentCheckout.total = checkoutPresenter.total
            }
        }

        checkoutList?.error?.let {
            val message = getString(R.string.error_general)
            showSnackbar(message, Snackbar.LENGTH_SHORT)
        }
    }

    private fun submitCheckout(binding: FragmentCheckoutBinding) {
        // At least one of phone or room number must contain non-whitespace text. For example,
        // phone "  " with room "" is rejected, while phone "" with room "12" goes through.
        if (binding.contentCheckout.etPhone.text!!.trim().isEmpty() &&
                binding.contentCheckout.etRoomNumber.text!!.trim().isEmpty()) {
            // The error is shown on the room field and focus moves there, and the early return
            // skips the submit.
            binding.contentCheckout.tilRoomNumber.setError(getString(R.string.error_empty_room_phone))
            binding.contentCheckout.etRoomNumber.requestFocus()
            return
        }

        // The keyboard is hidden before submitting so it does not cover the progress overlay or
        // the snackbars.
        KeyboardHelper.hideKeyboard(binding.rootLayout)

        // Values are sent as typed and not trimmed; the trim above is used only for the emptiness
        // check.
        val name = binding.contentCheckout.etName.text.toString()
        val phone = binding.contentCheckout.etPhone.text.toString()
        val roomNumber = binding.contentCheckout.etRoomNumber.text.toString()
        val message = binding.contentCheckout.etMessage.text.toString()
        checkoutPresenter.submit(
            name = name,
            phone = phone,
            roomNumber = roomNumber,
            message = message
        )
    }
}
