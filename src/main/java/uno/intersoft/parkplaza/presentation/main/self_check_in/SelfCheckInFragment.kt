/*
 * Shows the self check-in screen. It inflates the layout and, only while a context is attached,
 * initializes ServiceLocator and sets the toolbar's up-navigation listener from the host
 * MainActivity. getBaseViewModel hands the Koin-provided view model to BaseFragment.
 */
package uno.intersoft.parkplaza.presentation.main.self_check_in

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel
import uno.intersoft.parkplaza.ServiceLocator
import uno.intersoft.parkplaza.binding.SelfCheckInBinding
import uno.intersoft.parkplaza.presentation.main.MainActivity
import uno.intersoft.presentation.base.BaseFragment
import uno.intersoft.presentation.base.BaseViewModel

class SelfCheckInFragment : BaseFragment() {

    private val viewModel: SelfCheckInViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SelfCheckInBinding.inflate(inflater, container, false)

        // With no context, the root is returned without ServiceLocator setup or the up listener.
        context?.let {
            ServiceLocator.initialize()

            setupAppBar(binding)

            return binding.root
        }

        return binding.root
    }

    private fun setupAppBar(binding: SelfCheckInBinding) = with(binding) {
        // Requires the host activity to be MainActivity; the cast throws otherwise.
        toolbarInclude.navigateUpListener = (activity as MainActivity).createNavigateUpListener()
    }

    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }
}
