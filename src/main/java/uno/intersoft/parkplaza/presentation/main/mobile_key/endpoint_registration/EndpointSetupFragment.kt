/*
 * Registers this device as a Mobile Keys endpoint while a blocking progress message is shown.
 * onCreateView starts fetchEndpoint. When an invitation code arrives, the observer passes it to
 * setupEndpoint together with this fragment as the MobileKeysCallback. On success, scanning is
 * stopped through the host's MobileKeyNavigator. On failure, or when loading becomes false, the
 * fragment goes back and sets MainActivity.endpointErrorStatus to true.
 */
package uno.intersoft.parkplaza.presentation.main.mobile_key.endpoint_registration

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.MobileKeysException
import org.koin.androidx.viewmodel.ext.android.viewModel
import uno.intersoft.parkplaza.ServiceLocator
import uno.intersoft.parkplaza.binding.FragmentEndpointSetupBinding
import uno.intersoft.parkplaza.presentation.main.MainActivity
import uno.intersoft.parkplaza.presentation.main.mobile_key.MobileKeyNavigator
import uno.intersoft.presentation.base.BaseFragment
import uno.intersoft.presentation.base.BaseViewModel

class EndpointSetupFragment : BaseFragment(), MobileKeysCallback {
    private val viewModel: EndpointRegistrationViewModel
            by viewModel()
    private lateinit var mobileKeysApiFacade: MobileKeyNavigator

    private fun configureAppBar(binding: FragmentEndpointSetupBinding) {
        binding.appBarLayout.setNavigateUpListener(
            (activity as MainActivity).createNavigateUpListener()
        )
    }

    private fun observeViewModel(binding: FragmentEndpointSetupBinding) {
        viewModel.invitationCode.observe(viewLifecycleOwner) { invitationCode ->
            if (!invitationCode.isNullOrEmpty()) {
                // This fragment is passed as the callback, so the result of setupEndpoint arrives
                // in handleMobileKeysTransactionCompleted or handleMobileKeysTransactionFailed
                // below.
                viewModel.setupEndpoint(mobileKeysApiFacade, this, invitationCode)
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading == false) {
                activity!!.onBackPressed()
                MainActivity.endpointErrorStatus.value = true
            }
        }
    }

    override fun handleMobileKeysTransactionCompleted() {
        mobileKeysApiFacade.stopScanning()
    }

    /**
     * A failed transaction is handled the same way as loading turning false: the screen is closed
     * and the error flag is raised.
     */
    override fun handleMobileKeysTransactionFailed(error: MobileKeysException) {
        Log.i("test", "test")
        activity!!.onBackPressed()
        MainActivity.endpointErrorStatus.value = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentEndpointSetupBinding.inflate(inflater, container, false)

        // When the fragment has no context, it returns the bare layout and starts no registration.
        if (context != null) {
            binding.contentProgress.loading = true
            binding.contentProgress.progressBarText.text =
                "Contacting the Mobile Keys server, please don't exit the application"

            ServiceLocator.initialize()

            configureAppBar(binding)
            observeViewModel(binding)

            // The host activity must implement MobileKeyNavigator or this cast throws. It is
            // assigned before fetchEndpoint so the invitationCode observer can use it.
            mobileKeysApiFacade = context as MobileKeyNavigator

            viewModel.fetchEndpoint()
        }
        return binding.root
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    /**
     * Hands BaseFragment the same view model that drives this screen.
     */
    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }
}
