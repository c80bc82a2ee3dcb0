/*
 * A screen with one button that pops this destination off the navigation back stack. Its view
 * model holds no state and comes from Koin, and getBaseViewModel hands it to the base fragment.
 */
package uno.intersoft.parkplaza.presentation.main.checkout_success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import uno.intersoft.parkplaza.binding.FragmentCheckoutSuccessBinding
import uno.intersoft.presentation.base.BaseFragment
import uno.intersoft.presentation.base.BaseViewModel

/** Shown once an order or a reservation went through; done goes back to where it was made. */
class CheckoutSuccessFragment : BaseFragment() {

    private val viewModel: CheckoutSuccessViewModel by viewModel()

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCheckoutSuccessBinding.inflate(inflater, container, false)
        // popBackStack removes only this destination, so the screen below it on the back stack
        // comes back.
        binding.doneButton.setOnClickListener { findNavController().popBackStack() }
        return binding.root
    }
}
