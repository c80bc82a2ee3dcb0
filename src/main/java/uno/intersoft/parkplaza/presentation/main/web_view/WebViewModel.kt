package uno.intersoft.parkplaza.presentation.main.web_view

import uno.intersoft.presentation.base.BaseViewModel

/**
 * The web page screen's view model. The page's address comes with the screen's arguments, so it
 * holds no state of its own.
 */
class WebViewModel : BaseViewModel()
