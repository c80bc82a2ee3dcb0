/*
 * Runs the sign-up screen. It inflates the form and sets up the toolbar and fields, then checks
 * each field when it loses focus and all of them again, in a fixed order, when the register button
 * is pressed. A valid form goes to the view model's register call. The fragment watches the view
 * model's registerResult: while loading it shows progress and disables the whole view tree, and
 * afterwards it shows either the success layout or a snackbar. Links in the privacy text open
 * through view-model navigation, and finishRegistration returns RESULT_OK to a LoginActivity host
 * and closes it.
 */
package uno.intersoft.parkplaza.presentation.login.register

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import uno.intersoft.parkplaza.R
import uno.intersoft.parkplaza.ServiceLocator
import uno.intersoft.parkplaza.network.response.ArrivalDateResponse
import uno.intersoft.parkplaza.binding.FragmentRegisterBinding
import uno.intersoft.parkplaza.presentation.login.LoginActivity
import uno.intersoft.parkplaza.presentation.welcome.WelcomeActivity
import uno.intersoft.presentation.Resource
import uno.intersoft.presentation.ResourceStatus
import uno.intersoft.presentation.base.BaseFragment
import uno.intersoft.presentation.base.BaseViewModel
import uno.intersoft.presentation.util.KeyboardHelper.hideKeyboard
import uno.intersoft.presentation.extensions.showSnackbar
import uno.intersoft.presentation.util.DateFormatter
import uno.intersoft.presentation.util.FormHelper

class RegisterFragment : BaseFragment() {

    /**
     * Koin's viewModel delegate resolves this lazily. The same instance serves the content
     * binding, link clicks, registration and getBaseViewModel.
     */
    private val registerViewModel by viewModel<RegisterViewModel>()

    // Swaps a plain URL span for one that opens the link through in-app navigation.
    private fun replaceUrlSpan(builder: SpannableStringBuilder, span: URLSpan) {
        // Start, end and flags must be read before removeSpan. Once the old span is detached its
        // positions are no longer available.
        val start = builder.getSpanStart(span)
        val end = builder.getSpanEnd(span)
        val flags = builder.getSpanFlags(span)
        val customSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // The URL is read at click time from the captured original span, which the closure
                // keeps after the span leaves the text.
                val url = span.url
                registerViewModel.navigate(RegisterDirections.companion.actionToWebView(url))
            }
        }
        // The new span reuses the old range and flags, so the tappable region matches the original
        // link exactly.
        builder.setSpan(customSpan, start, end, flags)
        builder.removeSpan(span)
    }

    /**
     * Assumes the host is a LoginActivity; the hard casts throw ClassCastException for any other
     * activity.
     */
    private fun setResultAndFinish() {
        // The intent is empty, so the caller learns only the RESULT_OK code.
        val intent = Intent()
        (activity as LoginActivity).setResult(Activity.RESULT_OK, intent)
        (activity as LoginActivity).finish()
    }

    private fun setHtmlText(view: TextView, text: String) {
        // HTML parsing folds raw line breaks into spaces, so they become explicit breaks, e.g.
        // "A\nB" becomes "A<br>B".
        val htmlText = text.replace("\n", "<br>", false)
        // API 24 and later take the mode flag; older releases only have the single-argument
        // overload.
        val styledText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(htmlText)
        }
        val builder = SpannableStringBuilder(styledText)
        // getSpans returns an array, so swapping spans inside forEach does not disturb the
        // iteration.
        builder.getSpans(0, styledText.length, URLSpan::class.java)
                .forEach {
                    replaceUrlSpan(builder, it)
                }
        view.text = builder
        // Without LinkMovementMethod the TextView never routes taps to the ClickableSpans.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupAppBarListener(binding: FragmentRegisterBinding) {
        // The up listener is chosen by host type; any other host gets no up listener.
        if (activity is WelcomeActivity) {
            binding.toolbarInclude.setNavigateUpListener((activity as WelcomeActivity).backClickListener)
        } else if (activity is LoginActivity) {
            binding.toolbarInclude.setNavigateUpListener((activity as LoginActivity).getBackClickListener())
        } else return
    }

    /**
     * Walks the tree depth-first so every nested child follows the root, which locks the whole
     * form while a request runs.
     */
    private fun setEnabledRecursive(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setEnabledRecursive(view.getChildAt(i), enabled)
            }
        }
    }

    /**
     * Either host, WelcomeActivity or LoginActivity, leaves fullscreen here.
     */
    private fun bindContent(binding: FragmentRegisterBinding) {
        val bindingContent = binding.contentInclude
        bindingContent.viewModel = registerViewModel
        val successBinding = binding.successInclude
        successBinding.fragment = this
        (activity as? LoginActivity)?.setFullscreen(false)
        (activity as? WelcomeActivity)?.setFullscreen(false)

        // The assignment replaces any other systemUiVisibility flags the decor view had, leaving
        // only the light status bar flag on API 23 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor: View = activity!!.window.decorView
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // Reformats the phone number as it is typed, so the value sent on register contains the
        // formatting characters.
        bindingContent.etPhoneNumber.addTextChangedListener(PhoneNumberFormattingTextWatcher())

        val text = getString(R.string.description_privacy_with_link)
        setHtmlText(bindingContent.licenceAgreement, text)

        bindingContent.etName.setOnFocusChangeListener(FormHelper.createErrorFocusListener(bindingContent.etName,
                bindingContent.tilName, getString(R.string.error_empty_name)))

        bindingContent.etLastName.setOnFocusChangeListener(FormHelper.createErrorFocusListener(bindingContent.etLastName,
                bindingContent.tilLastName, getString(R.string.error_empty_last_name)))

        // On blur the formatted text is checked even when it is empty. attemptRegister checks the
        // date only when rawText is non-empty.
        bindingContent.etBirthDate.apply {
            onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    val isDateValid = DateFormatter.isValidDate(bindingContent.etBirthDate.text.toString())
                    if (!isDateValid) {
                        bindingContent.tilBirthDate.error = getString(R.string.error_date_not_valid)
                    } else {
                        // Disabling error mode clears the message and the space the layout
                        // reserved for it.
                        bindingContent.tilBirthDate.isErrorEnabled = false
                    }
                }
            }
        }

        bindingContent.etEmail.apply {
            onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    // The address is trimmed before matching, so surrounding spaces pass here.
                    // register still receives the untrimmed text.
                    val isEmailValid = Patterns.EMAIL_ADDRESS.matcher(bindingContent.etEmail.text!!.trim())
                            .matches()
                    if (!isEmailValid) {
                        bindingContent.tilEmail.error = getString(R.string.error_email_not_valid)
                    } else {
                        bindingContent.tilEmail.isErrorEnabled = false
                    }
                }
            }
        }

        bindingContent.etPassword.apply {
            onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    // The error is shown when the trimmed length is below 5, as on submit.
                    val isPasswordTooShort = bindingContent.etPassword.text!!.trim().length < 5
                    if (isPasswordTooShort) {
                        bindingContent.tilPassword.error = getString(R.string.error_password_not_valid)
                    } else {
                        bindingContent.tilPassword.isErrorEnabled = false
                    }
                }
            }
        }

        bindingContent.registerButton.setOnClickListener {
            attemptRegister(binding)
        }

        // Tying the observer to viewLifecycleOwner drops it when the view is destroyed, and each
        // new view registers a fresh one.
        registerViewModel.registerResult.observe(viewLifecycleOwner, Observer {
            handleRegisterState(binding, it)
        })
    }

    /**
     * First the loading state sets progress and enablement, then data and error are each checked
     * independently. For example, Success with data.status 1 and an empty message shows
     * error_unknown. Data with any status other than 0 or 1 is ignored.
     */
    private fun handleRegisterState(binding: FragmentRegisterBinding, resource: Resource<ArrivalDateResponse>?) {
        if (resource != null) {
            val status = resource.status
            if (status == ResourceStatus.Loading) {
                binding.progressInclude.setLoading(true)
                setEnabledRecursive(binding.root, false)
            } else if (status == ResourceStatus.Success || status == ResourceStatus.ErrorStatus) {
                binding.progressInclude.setLoading(false)
                setEnabledRecursive(binding.root, true)
            }
            val data = resource.data
            data?.let {
                if (data.status == 0) {
                    binding.successInclude.setVisible(true)
                    setEnabledRecursive(binding.root, true)
                } else if (data.status == 1) {
                    showSnackbar(if (data.message.isNotEmpty()) data.message else getString(R.string.error_unknown), Snackbar.LENGTH_SHORT)
                }
            }
            resource.error?.let {
                showSnackbar(getString(R.string.error_unknown), Snackbar.LENGTH_SHORT)
            }
        }
    }

    /**
     * Checks run in order (name, last name, birth date, email, password, terms) and stop at the
     * first failure, which focuses that field and shows its error. For example, a name of "  "
     * trims to empty and stops there.
     */
    private fun attemptRegister(binding: FragmentRegisterBinding) {
        val bindingContent = binding.contentInclude
        val name = bindingContent.etName.text!!.trim()
        if (name.isEmpty()) {
            bindingContent.etName.requestFocus()
            bindingContent.tilName.error = getString(R.string.error_empty_name)
            return
        }

        val lastName = bindingContent.etLastName.text!!.trim()
        if (lastName.isEmpty()) {
            bindingContent.etLastName.requestFocus()
            bindingContent.tilLastName.error = getString(R.string.error_empty_last_name)
            return
        }

        // Birth date is optional; it is validated only when rawText holds something.
        if (bindingContent.etBirthDate.rawText.isNotEmpty()) {
            val isDateValid = DateFormatter.isValidDate(bindingContent.etBirthDate.text.toString())
            if (!isDateValid) {
                bindingContent.etBirthDate.requestFocus()
                bindingContent.tilBirthDate.error = getString(R.string.error_date_not_valid)
                return
            }
        }

        val email = bindingContent.etEmail.text!!
        val isValidMail = Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
        if (!isValidMail) {
            bindingContent.etEmail.requestFocus()
            bindingContent.tilEmail.error = getString(R.string.error_email_not_valid)
            return
        }

        val password = bindingContent.etPassword.text!!
        // Length counts after trimming: "abcd " has trimmed length 4 and fails, while "ab cd" has
        // length 5 and passes.
        if (password.trim().length < 5) {
            bindingContent.etPassword.requestFocus()
            bindingContent.tilPassword.error = getString(R.string.error_password_not_valid)
            return
        }

        // Terms acceptance is checked last and reported by snackbar rather than by a field error.
        val checked = bindingContent.checkBox.isChecked
        if (!checked) {
            showSnackbar(getString(R.string.error_terms_and_conditions), Snackbar.LENGTH_SHORT)
            return
        }

        // The date stays "" when empty. When rawText is valid, slashes in the formatted text
        // become dashes, e.g. "01/02/1990" becomes "01-02-1990".
        var date = ""
        if (bindingContent.etBirthDate.rawText.trim().isNotEmpty()) {
            val isDateValid = DateFormatter.isValidDate(bindingContent.etBirthDate.rawText)
            if (isDateValid) {
                date = bindingContent.etBirthDate.text.toString().replace("/", "-")
            }
        }

        // The keyboard is hidden before the request so the progress state and any snackbar are not
        // covered.
        hideKeyboard(binding.root)
        // Email, password, names and phone go as typed, untrimmed; only the date is normalised
        // above.
        registerViewModel.register(
                bindingContent.etEmail.text.toString(),
                bindingContent.etPassword.text.toString(),
                bindingContent.etName.text.toString(),
                bindingContent.etLastName.text.toString(),
                bindingContent.etPhoneNumber.text.toString(),
                date
        )
        s.a.a.a(date)
    }

    /**
     * Public entry that finishes the flow by returning RESULT_OK to the LoginActivity host.
     */
    fun finishRegistration() {
        setResultAndFinish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentRegisterBinding.inflate(inflater, container, false)
        // When context is null, the view is returned with no listeners, observers or content
        // bindings.
        if (context != null) {
            // The service locator is initialised before content binding, so any setup it does
            // precedes the view model's first use here.
            ServiceLocator.initialize()
            setupAppBarListener(binding)
            bindContent(binding)
            return binding.root
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Hands this fragment's view model to BaseFragment.
     */
    override fun getBaseViewModel(): BaseViewModel = registerViewModel
}
