package uno.intersoft.presentation.base

import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import uno.intersoft.presentation.SingleLiveEvent

/**
 * A screen's view model. navigate hands the directions to the screen's BaseFragment, which follows
 * them with its NavController.
 */
open class BaseViewModel : ViewModel() {

    val navigationCommands = SingleLiveEvent<NavDirections>()

    fun navigate(directions: NavDirections) {
        navigationCommands.postValue(directions)
    }
}
