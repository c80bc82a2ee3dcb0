package uno.intersoft.parkplaza.presentation.login.login_need

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel
import uno.intersoft.parkplaza.binding.FragmentLoginNeedBinding
import uno.intersoft.presentation.base.BaseFragment

/**
 * Tells a guest who is not logged in that the screen they asked for needs a log-in; its button
 * leads to the login form.
 */
class LoginNeedFragment : BaseFragment() {

    private val viewModel: LoginNeedViewModel by viewModel()

    override fun getBaseViewModel() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLoginNeedBinding.inflate(inflater, container, false)
        binding.loginButton.setOnClickListener { viewModel.navigateToLogin() }
        return binding.root
    }
}
