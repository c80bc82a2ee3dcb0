package uno.intersoft.parkplaza.presentation.launcher

import uno.intersoft.parkplaza.data.repository.AppPreferences
import uno.intersoft.presentation.base.BaseViewModel

/**
 * The launcher's view model, holding the preferences its factory hands it.
 */
class LauncherViewModel(private val preferences: AppPreferences) : BaseViewModel()
