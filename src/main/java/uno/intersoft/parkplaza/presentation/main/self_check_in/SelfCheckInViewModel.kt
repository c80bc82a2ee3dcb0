package uno.intersoft.parkplaza.presentation.main.self_check_in

import uno.intersoft.presentation.base.BaseViewModel

/**
 * The self check-in screen's view model; the screen only shows its page, so it holds no state.
 */
class SelfCheckInViewModel : BaseViewModel()
