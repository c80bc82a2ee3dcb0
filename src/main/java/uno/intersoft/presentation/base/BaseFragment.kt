/*
 * Observes the view model's navigation events with the view's lifecycle and hands each
 * NavDirections to the fragment's NavController. A null view model means no navigation is
 * observed.
 */
package uno.intersoft.presentation.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

/**
 * A screen: follows the navigation its view model asks for.
 */
abstract class BaseFragment : Fragment() {

    abstract fun getBaseViewModel(): BaseViewModel?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBaseViewModel()?.navigationCommands?.observe(viewLifecycleOwner, Observer { findNavController().navigate(it) })
    }
}
