package uno.intersoft.parkplaza.presentation.error

import uno.intersoft.parkplaza.data.repository.AppPreferences
import uno.intersoft.presentation.base.BaseViewModel

/**
 * The error screen's view model, holding the preferences its factory hands it.
 */
class ErrorViewModel(private val preferences: AppPreferences) : BaseViewModel()
