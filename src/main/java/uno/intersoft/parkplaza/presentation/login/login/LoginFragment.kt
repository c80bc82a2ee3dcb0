/*
 * Login screen that checks email and password input, calls LoginViewModel.login and reacts to the
 * view model's LiveData streams. setupView binds the layout and observes five streams. A login or
 * user result finishes the host activity with RESULT_OK on status 0 or shows a snackbar. Click
 * events open a password recovery dialog, recovery results show a message, and loading states
 * toggle a progress overlay while enabling or disabling the whole view tree. onCreateView needs a
 * context; without one it returns the root unwired.
 */
package uno.intersoft.parkplaza.presentation.login.login

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import uno.intersoft.parkplaza.R
import uno.intersoft.parkplaza.ServiceLocator
import uno.intersoft.parkplaza.binding.FragmentLoginBinding
import uno.intersoft.parkplaza.network.response.ArrivalDateResponse
import uno.intersoft.parkplaza.network.response.LoginResult
import uno.intersoft.parkplaza.presentation.login.LoginActivity
import uno.intersoft.parkplaza.presentation.welcome.WelcomeActivity
import uno.intersoft.parkplaza.utilities.Event
import uno.intersoft.presentation.Resource
import uno.intersoft.presentation.ResourceStatus
import uno.intersoft.presentation.base.BaseFragment
import uno.intersoft.presentation.base.BaseViewModel
import uno.intersoft.presentation.util.KeyboardHelper
import uno.intersoft.presentation.extensions.showSnackbar
import uno.intersoft.presentation.util.FormHelper

class LoginFragment : BaseFragment() {
    private val loginViewModel: LoginViewModel by viewModel()
    override fun getBaseViewModel(): BaseViewModel = loginViewModel

    private fun createValidateClickListener(binding: FragmentLoginBinding): View.OnClickListener =
        View.OnClickListener { validateInputs(binding) }

    private fun showEmailMessage(message: String) {
        // The view model's "OK" value is replaced by the localized success text; any other string
        // is shown as is.
        val msg = if (message == "OK") getString(R.string.email_correct) else message
        this.showSnackbar(msg, -1)
    }

    @Suppress("DEPRECATION")
    private fun finishWithResult() {
        // The host is cast to LoginActivity, so any other host throws ClassCastException here. The
        // result Intent carries no extras.
        val data = Intent()
        (activity as LoginActivity).setResult(Activity.RESULT_OK, data)
        (activity as LoginActivity).finish()
    }

    /**
     * A null resource does nothing. Loading disables the whole tree under rootLayout. Error and
     * Idle re-enable it at once, while Success re-enables it after 500 ms.
     */
    private fun updateProgress(binding: FragmentLoginBinding, resource: Resource<Boolean>?) = resource?.let {
        when (resource.status) {
            ResourceStatus.Loading -> {
                binding.contentProgress.setLoading(true)
                this.setViewEnabledRecursive(binding.rootLayout, false)
            }
            ResourceStatus.ErrorStatus, ResourceStatus.Idle -> {
                binding.contentProgress.setLoading(false)
                this.setViewEnabledRecursive(binding.rootLayout, true)
            }
            ResourceStatus.Success -> {
                // LiveData observers run on the main thread, so myLooper is non-null here.
                Handler(Looper.myLooper()!!).postDelayed({
                    binding.contentProgress.setLoading(false)
                    this.setViewEnabledRecursive(binding.rootLayout, true)
                }, 500)
            }
        }
    }

    private fun bindBackNavigation(binding: FragmentLoginBinding) {
        binding.backClickListener = (activity as LoginActivity).getBackClickListener()
    }

    /**
     * Depth-first: the view itself is set first, then every descendant.
     */
    private fun setViewEnabledRecursive(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child: View = view.getChildAt(i)
                this.setViewEnabledRecursive(child, enabled)
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun setupView(binding: FragmentLoginBinding) {
        when {
            // Either host activity gets its own setFullscreen(true); other hosts are skipped.
            activity is WelcomeActivity -> (activity as WelcomeActivity).setFullscreen(true)
            activity is LoginActivity -> (activity as LoginActivity).setFullscreen(true)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On M and later, clears every system UI flag on the window's decor view by setting it
            // to 0.
            activity!!.window.decorView.systemUiVisibility = 0
        }

        binding.coverDrawable = R.drawable.cover_login
        binding.viewModel = loginViewModel
        binding.validateClickListener = this.createValidateClickListener(binding)

        // Register Error Focus Listeners
        binding.etEmail.onFocusChangeListener =
            FormHelper.createErrorFocusListener(binding.etEmail, binding.tilEmail, getString(R.string.error_email_not_valid))
        binding.etPassword.onFocusChangeListener =
            FormHelper.createErrorFocusListener(binding.etPassword, binding.tilPassword, getString(R.string.error_password_empty))

        loginViewModel.loginResult.observe(viewLifecycleOwner, { resource ->
            val data = resource.data
            // getContentIfNotHandled marks the event handled, so a redelivered value, for example
            // after the view is recreated, is skipped unless an error is present.
            // handleLoginResult must therefore use peekContent.
            if (resource.error != null || data != null && data.getContentIfNotHandled() != null) handleLoginResult(binding, resource)
        })

        loginViewModel.userResult.observe(viewLifecycleOwner, { resource ->
            val data = resource.data
            // Same one-shot gate as for login results, routed to handleSignupResult.
            if (resource.error != null || data != null && data.getContentIfNotHandled() != null) handleSignupResult(binding, resource)
        })

        // Each click event opens the recovery dialog at most once.
        loginViewModel.clickEvent.observe(viewLifecycleOwner, { event ->
            event?.let { it.getContentIfNotHandled()?.let { this.showRecoveryDialog(binding) } }
        })

        loginViewModel.passwordRecoveryResult.observe(viewLifecycleOwner, { event ->
            event?.getContentIfNotHandled()?.let { message -> this.showEmailMessage(message) }
        })

        // Loading state drives the overlay and the enabled state of the view tree.
        loginViewModel.loading.observe(viewLifecycleOwner, { updateProgress(binding, it) })
    }

    /**
     * Status 0 finishes the activity. Status 1 shows the server message, or error_unknown if that
     * message is empty. Other status values do nothing. A present error adds the error_general
     * snackbar.
     */
    private fun handleLoginResult(binding: FragmentLoginBinding, resource: Resource<Event<LoginResult>>?) = resource?.let {
        it.data?.peekContent()?.let { data ->
            when (data.status) {
                0 -> this.finishWithResult()
                1 -> {
                    val errorMessage = if (data.message.isNotEmpty()) data.message else getString(R.string.error_unknown)
                    this.showSnackbar(errorMessage, -1)
                }
            }
        }
        it.error?.let {
            val errorMessage = getString(R.string.error_general)
            this.showSnackbar(errorMessage, -1)
        }
    }

    /**
     * Mirrors handleLoginResult for the ArrivalDateResponse stream.
     */
    private fun handleSignupResult(binding: FragmentLoginBinding, resource: Resource<Event<ArrivalDateResponse>>?) = resource?.let {
        it.data?.peekContent()?.let { data ->
            when (data.status) {
                0 -> this.finishWithResult()
                1 -> {
                    val errorMessage = if (data.message.isNotEmpty()) data.message else getString(R.string.error_unknown)
                    this.showSnackbar(errorMessage, -1)
                }
            }
        }
        it.error?.let {
            val errorMessage = getString(R.string.error_general)
            this.showSnackbar(errorMessage, -1)
        }
    }

    private fun validateInputs(binding: FragmentLoginBinding) {
        // Email is checked first. The first invalid field gets focus and an error, and checking
        // stops there. Both checks use trimmed text.
        if (!Patterns.EMAIL_ADDRESS.matcher(binding.etEmail.text!!.trim()).matches()) {
            binding.etEmail.requestFocus()
            binding.tilEmail.error = getString(R.string.error_email_not_valid)
            return
        }

        // Trimmed length must be at least 5: "abcd" fails and "abcde" passes.
        if (binding.etPassword.text!!.trim().length < 5) {
            binding.etPassword.requestFocus()
            binding.tilPassword.error = getString(R.string.error_password_not_valid)
            return
        }

        // Hide virtual keyboard
        KeyboardHelper.hideKeyboard(binding.rootLayout)
        // The raw text of both fields is sent, not the trimmed values used for checking.
        loginViewModel.login(binding.etEmail.text.toString(), binding.etPassword.text.toString())
    }

    fun showRecoveryDialog(binding: FragmentLoginBinding) {
        val context = context!!
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)

        // The layout is inflated without a parent. Its EditText is read only when the confirm
        // button is tapped.
        val dialogLayout: View = layoutInflater.inflate(R.layout.alert_dialog_with_edit_text, null)

        builder.setView(dialogLayout)
        builder.setPositiveButton(R.string.confirm_email) { dialogInterface: DialogInterface, i: Int ->

            // Fetches email from alertDialog's EditText when confirm is tapped
            val emailRecovery: EditText = dialogLayout.findViewById(R.id.email_recovery)
            val email: String = emailRecovery.text.toString()
            binding.etEmail.clearFocus()
            binding.etPassword.clearFocus()

            // Only a matching address calls recoverPassword; anything else shows email_invalid.
            // The dialog closes in both cases.
            if (email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                // If email is valid, tries to do recovery
                loginViewModel.recoverPassword(email)
            } else {
                // Shows error
                val errorMessage = getString(R.string.email_invalid)
                this.showSnackbar(errorMessage, -1)
            }
        }
        // Cancel only clears focus from both login fields.
        builder.setNegativeButton(R.string.cancel) { dialogInterface: DialogInterface, i: Int ->
            binding.etEmail.clearFocus()
            binding.etPassword.clearFocus()
        }
        builder.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // DataBinding
        val fragmentBinding: FragmentLoginBinding = FragmentLoginBinding.inflate(inflater, container, false)

        // Without a context, nothing is initialized or wired, and the bare root is returned.
        context?.apply {
            ServiceLocator.initialize()

            // Back navigation is bound before setupView; both calls assume a LoginActivity host
            // for the back listener.
            this@LoginFragment.bindBackNavigation(fragmentBinding)
            this@LoginFragment.setupView(fragmentBinding)
        } ?: return fragmentBinding.root

        return fragmentBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
